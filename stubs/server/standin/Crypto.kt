// Stand-in for the exchange server, which can't be had here: contract 5.6 crypto deposit/withdraw (MW101Q, MW201Q,
// MW101A, MW211Q, MW111Q, MW112Q, MW111A) and the chain webhooks MC310A (deposit) / MC320B (withdrawal result).
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.RoundingMode

/** OTP is asked when the user has OTP registered and the "OTP for withdrawal" preference (03) is on. */
internal fun needOtp(u: User, otp: String) {
    if (u.otp && u.prefs["03"] == "Y") requireOtp(u, otp)
}

/** [otp] must be the current code of the user's registered OTP. */
internal fun requireOtp(u: User, otp: String) {
    if (!u.otp || !totpOk(u.otpSecret, otp)) fail("40002", "The OTP code is wrong.")
}

internal fun hook(c: Call): JsonObject = runCatching { JsonParser.parseString(c.f(1)).asJsonObject }.getOrNull()
    ?: fail("50009", "web_hook_data is not a JSON object")

internal fun cryptoRoutes(ex: Exchange): Map<String, Handler> {
    fun net(id: String, coin: String): Network {
        val c = coin.substringBefore("/").trim().uppercase()
        val n = ex.networks[id.trim()] ?: ex.networks.values.firstOrNull { it.id.equals(id.trim(), true) }
            ?: ex.coins[c]?.networks?.singleOrNull() ?: fail("50004", "Unknown network $id")
        if (c.isNotEmpty() && c != n.coin) fail("50004", "Network ${n.id} does not carry $c")
        return n
    }
    fun usedTodayUsd(u: User) = ex.transfers.filter { it.userId == u.id && !it.deposit && it.network != null && it.status != "4" && it.time.d8() == now().d8() }
        .fold(ZERO) { a, t -> a + t.amount * ex.usdt(t.coin) }
    fun channel(n: Network, address: String, tag: String, u: User): String {
        val owner = ex.owner(n, address, tag)
        if (owner?.id == u.id || (!n.tag && ex.wallets["${u.id}|${n.id}"]?.address.equals(address.trim(), true)))
            fail("50002", "You cannot withdraw to your own address.")
        return if (owner != null || (n.tag && address.trim().equals(n.hotAddress, true))) "2" else "1"
    }

    return mapOf(
        "MW101Q" by { c ->
            val coin = ex.coins[c.opt(3).substringBefore("/").uppercase()] ?: fail("50004", "Unknown coin ${c.opt(3)}")
            rows(coin.networks.map { row(it.id, it.name, coin.code, it.tag, it.min, it.fee) })
        },
        "MW201Q" by { c ->
            val n = net(c.f(3), c.opt(4))
            val w = ex.wallets["${c.u.id}|${n.id}"] ?: return@by Reply(null, false)
            one(w.address, n.feeToken, n.name, w.tag, n.id, n.tag)
        },
        "MW101A" by { c ->
            val n = net(c.f(3), "")
            val w = ex.wallets.getOrPut("${c.u.id}|${n.id}") { ex.newWallet(c.u, n) }
            one(w.address, w.tag)
        },
        "MW211Q" by { c ->
            val n = net(c.f(3), c.opt(4)); val u = c.u
            val price = ex.usdt(n.coin)
            val left = maxOf(ZERO, n.dailyLimitUsd - usedTodayUsd(u))
            var max = u.bal(n.coin).avail
            if (price.signum() > 0) max = minOf(max, left.div(price))
            one(n.coin, n.id, n.name, max.fmt(ex.decOf(n.coin)), n.fee, n.internalFee, n.min,
                usedTodayUsd(u).setScale(0, RoundingMode.DOWN), n.dailyLimitUsd.setScale(0, RoundingMode.DOWN), n.tag, ex.decOf(n.coin))
        },
        "MW111Q" by { c ->
            val n = net(c.f(3), c.opt(4))
            if (!ex.validAddress(n, c.f(5))) fail("50001", "This is not a valid ${n.name} address.")
            one("Y", c.f(5))
        },
        "MW112Q" by { c ->
            val n = net(c.f(3), "")
            if (!ex.validAddress(n, c.f(4))) fail("50001", "This is not a valid ${n.name} address.")
            one(c.f(4), channel(n, c.f(4), "", c.u))
        },
        "MW111A" by { c ->
            val u = c.u; val n = net(c.f(3), c.opt(4))
            val qty = c.num(5, "amount").setScale(ex.decOf(n.coin), RoundingMode.DOWN)
            val address = c.f(6).trim(); val tag = c.opt(7)
            if (!ex.validAddress(n, address)) fail("50001", "This is not a valid ${n.name} address.")
            if (qty.signum() <= 0 || qty < n.min) fail("50005", "The minimum withdrawal is ${n.min.plain()} ${n.coin}.")
            if (n.tag && tag.isEmpty()) fail("50006", "A memo/tag is required on ${n.name}.")
            val internal = channel(n, address, tag, u) == "2"
            val to = if (internal) ex.owner(n, address, tag) ?: fail("50003", "No account uses this address and memo/tag.") else null
            val fee = if (internal) n.internalFee else n.fee
            val vc = ex.needCode(u, "31", c.f(9))
            needOtp(u, c.f(10))
            val b = u.bal(n.coin)
            if (b.avail < qty + fee) fail("30001", "Insufficient balance.")
            if (usedTodayUsd(u) + qty * ex.usdt(n.coin) > n.dailyLimitUsd) fail("50007", "The daily withdrawal limit is reached.")
            vc.used = true
            b.avail -= qty + fee
            val t = now()
            val id = ex.next()
            if (to != null) {
                to.bal(n.coin).avail += qty
                ex.transfers += Transfer(id, u.id, n.coin, n, false, qty, fee, "3", "", address, tag, true, t)
                ex.transfers += Transfer(ex.next(), to.id, n.coin, n, true, qty, ZERO, "3", "", ex.wallets["${u.id}|${n.id}"]?.address ?: "internal:${u.nickname}", "", true, t)
                ex.userBalanceEvent(to.id)
            } else ex.transfers += Transfer(id, u.id, n.coin, n, false, qty, fee, "1", "", address, tag, false, t)
            ex.userBalanceEvent(u.id)
            one(id)
        },
        // webhook: {"network":"ETH","address":"0x..","tag":"","amount":"1.5","tx_hash":"0x.."} credits the address's owner
        "MC310A" by { c ->
            val h = hook(c)
            val tc = h.s("transfer_code")
            if (tc.isNotEmpty()) {
                val t = ex.transfers.firstOrNull { it.transferCode == tc && it.deposit && it.status == "1" } ?: fail("50008", "No pending deposit $tc")
                t.status = "3"; t.txHash = h.s("tx_hash", tc)
                ex.users[t.userId]?.let { it.bal("VND").avail += t.amount - t.fee; ex.userBalanceEvent(it.id) }
                return@by one(t.id)
            }
            val n = net(h.s("network"), h.s("coin"))
            val to = ex.owner(n, h.s("address"), h.s("tag")) ?: fail("50003", "No account uses this address and memo/tag.")
            val amt = h.d("amount").takeIf { it.signum() > 0 } ?: fail("30002", "Invalid amount")
            to.bal(n.coin).avail += amt
            val id = ex.next()
            ex.transfers += Transfer(id, to.id, n.coin, n, true, amt, ZERO, "3", h.s("tx_hash", "0x" + ex.hex(32)), h.s("address"), h.s("tag"), false, now())
            ex.userBalanceEvent(to.id)
            one(id)
        },
        // webhook: {"id":"<withdrawal id>" or "transfer_code":"..","status":"3"|"4","tx_hash":".."} completes or rejects (refunds)
        "MC320B" by { c ->
            val h = hook(c)
            val t = ex.transfers.firstOrNull {
                !it.deposit && it.status == "1" && (it.id.toString() == h.s("id") || (it.transferCode.isNotEmpty() && it.transferCode == h.s("transfer_code")))
            } ?: fail("50008", "No pending withdrawal ${h.s("id")}${h.s("transfer_code")}")
            if (h.s("status", "3") == "4") {
                t.status = "4"; ex.users[t.userId]?.bal(t.coin)?.let { it.avail += t.amount + t.fee }
            } else { t.status = "3"; t.txHash = h.s("tx_hash", if (t.network != null) "0x" + ex.hex(32) else t.transferCode) }
            ex.userBalanceEvent(t.userId)
            one(t.id)
        },
    )
}

