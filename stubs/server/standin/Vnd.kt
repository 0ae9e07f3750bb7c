// Stand-in for the exchange server, which can't be had here: contract 5.7 VND deposit/withdraw applications
// (MI201Q, MI201R, MP102A, MI202Q, MP102B, MI203Q, MP101A, MI204Q, MI101A) with the seed's bank codes.
package standin

import java.math.BigDecimal
import java.math.RoundingMode

internal fun vndRoutes(ex: Exchange): Map<String, Handler> {
    fun bank(code: String): Bank = ex.banks[code.trim()] ?: ex.banks.values.firstOrNull { it.code.equals(code.trim(), true) || it.bin == code.trim() }
        ?: fail("60001", "Unknown bank $code")
    fun userBank(u: User): Pair<Bank, List<String>> = u.bank?.let { bank(it[0]) to it } ?: fail("60002", "Register and verify a bank account first.")
    fun code(prefix: String): String {
        var s: String
        do { s = prefix + ex.hex(4).uppercase() } while (ex.transfers.any { it.transferCode == s })
        return s
    }
    fun fee(b: Bank, amt: BigDecimal) = b.withdrawFixedFee + (amt * b.withdrawFeeRate).div(HUNDRED).setScale(0, RoundingMode.UP)
    fun amount(c: Call, i: Int): BigDecimal {
        val a = c.num(i, "amount")
        if (a.signum() <= 0 || a.stripTrailingZeros().scale() > 0) fail("60003", "Enter a whole VND amount.")
        return a
    }

    return mapOf(
        "MI201Q" by { _ -> rows(ex.banks.values.map { row(it.code, it.name, it.depositFeeRate, it.depositMin, it.bin) }) },
        "MI201R" by { _ -> rows(ex.banks.values.map { row(it.code, it.name, it.withdrawFeeRate, it.withdrawFixedFee, it.withdrawMin) }) },
        "MP102A" by { c ->
            val u = c.u; val b = bank(c.f(5)); val amt = amount(c, 3)
            if (amt < b.depositMin) fail("60004", "The minimum deposit is ${b.depositMin.plain()} VND.")
            // F06 "Y": F07 is the user's current OTP (a user with OTP on); else the e-mail code of action 42
            val vc = if (c.f(6) == "Y") { requireOtp(u, c.f(7)); null } else ex.needCode(u, "42", c.f(7))
            val t = Transfer(ex.next(), u.id, "VND", null, true, amt, (amt * b.depositFeeRate).div(HUNDRED).setScale(0, RoundingMode.UP),
                "1", "", b.account, "", false, now(), code("VD"), b)
            vc?.used = true
            ex.transfers += t
            one(t.transferCode, amt, t.fee)
        },
        "MI202Q" by { c ->
            val t = ex.transfers.firstOrNull { it.transferCode == c.f(3).trim() && it.userId == c.u.id && it.deposit }
                ?: fail("60005", "No deposit application ${c.f(3)}")
            val b = t.bank!!
            one(b.code, b.holder, b.account, t.amount.movePointLeft(3).fmt(0), t.transferCode, "bank=${b.bin}|account=${b.account}|amount=${t.amount.plain()}|memo=${t.transferCode}")
        },
        "MP102B" by { c ->
            val t = ex.transfers.firstOrNull { it.transferCode == c.f(3).trim() && it.userId == c.u.id && it.deposit && it.status == "1" }
                ?: fail("60005", "No pending deposit application ${c.f(3)}")
            t.status = "4"
            one("Y", t.transferCode)
        },
        "MI203Q" by { c -> c.u.bank?.let { one(it[0], it[1], it[2]) } ?: Reply(null, false) },
        "MP101A" by { c ->
            val b = bank(c.f(3)); val no = c.f(4).replace(" ", ""); val name = c.f(5).trim().uppercase()
            if (!Regex("^[0-9]{6,20}$").matches(no)) fail("60006", "The account number must be 6 to 20 digits.")
            if (name.isEmpty()) fail("60006", "Enter the account holder's name.")
            c.u.bank = listOf(b.code, no, name)
            one(b.code, no, name)
        },
        "MI204Q" by { c ->
            val u = c.u; if (u.bank == null) return@by Reply(null, false)
            val b = userBank(u).first
            val avail = u.bal("VND").avail
            val max = (avail - b.withdrawFixedFee).div(BigDecimal.ONE + b.withdrawFeeRate.div(HUNDRED)).setScale(0, RoundingMode.DOWN)
            one(maxOf(ZERO, max).toBigInteger().toString(), b.withdrawFixedFee, b.withdrawFeeRate, b.withdrawMin)
        },
        "MI101A" by { c ->
            val u = c.u; val (b, acct) = userBank(u); val amt = amount(c, 3)
            if (amt < b.withdrawMin) fail("60004", "The minimum withdrawal is ${b.withdrawMin.plain()} VND.")
            val vc = ex.needCode(u, "41", c.f(6))
            needOtp(u, c.f(7))
            val f = fee(b, amt); val bal = u.bal("VND")
            if (bal.avail < amt + f) fail("30001", "Insufficient balance.")
            vc.used = true
            bal.avail -= amt + f
            val t = Transfer(ex.next(), u.id, "VND", null, false, amt, f, "1", "", acct[1], "", false, now(), code("VW"), b)
            ex.transfers += t
            ex.userBalanceEvent(u.id)
            one(t.transferCode, amt, f)
        },
    )
}
