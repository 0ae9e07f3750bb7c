// Stand-in for the exchange server, which can't be had here: the in-memory state (users, sessions,
// balances, order books with price-time matching, trades, positions, transfers, codes) and its events.
package standin

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.time.LocalDateTime

internal class Bal { var avail = ZERO; var locked = ZERO; val total: BigDecimal get() = avail + locked }

internal class User(
    val id: String, var email: String, var password: String, var nickname: String, val referralCode: String,
    val joinDate: String, val level: String,
) {
    var referrer = ""; var otp = false; var otpSecret = ""; var kyc = false
    val prefs = linkedMapOf("01" to "Y", "02" to "Y", "03" to "N")
    val spot = LinkedHashMap<String, Bal>()
    var futAvail = ZERO; var futLocked = ZERO
    var realized = ZERO; var todayPnl = ZERO; var todayPnlDate = ""
    val favourites = LinkedHashSet<String>()
    var bank: List<String>? = null // bank code, account number, account name
    var push: List<String> = emptyList()
    var tpsl = listOf("0", "N", "0", "N")
    fun bal(coin: String): Bal = spot.getOrPut(coin) { Bal() }
}

internal class Session(val id: String, val key: String, val userId: String, var lastUse: Long)

internal class Order(
    val no: Long, val userId: String, val inst: Inst, val buy: Boolean, val type: String, val price: BigDecimal,
    val qty: BigDecimal, val cond: BigDecimal, val leverage: Int, val time: LocalDateTime,
) {
    var filled = ZERO; var amount = ZERO; var locked = ZERO
    var status = 'o' // o open, f filled, c cancelled
    val market: Boolean get() = type == "1" || type == "3"
    val rest: BigDecimal get() = qty - filled
    val avg: BigDecimal get() = amount.div(filled)
}

internal class Trade(
    val seq: Long, val inst: Inst, val price: BigDecimal, val qty: BigDecimal, val takerBuy: Boolean, val time: LocalDateTime,
    val buy: Order?, val sell: Order?, val buyFee: BigDecimal, val sellFee: BigDecimal,
)

internal class Position(val id: Long, val userId: String, val inst: Inst) {
    var qty = ZERO; var avg = ZERO; var margin = ZERO; var leverage = 10; var opened: LocalDateTime = now()
}

internal class Book { val bids = ArrayList<Order>(); val asks = ArrayList<Order>(); var version = 0 }

internal class Transfer(
    val id: Long, val userId: String, val coin: String, val network: Network?, val deposit: Boolean, val amount: BigDecimal,
    val fee: BigDecimal, var status: String, var txHash: String, val address: String, val tag: String, val internal: Boolean,
    val time: LocalDateTime, val transferCode: String = "", val bank: Bank? = null,
)

internal class Code(val cd: String, val no: String, val expires: Long) { var used = false }
internal class Wallet(val address: String, val tag: String)

internal class Stats(val open: BigDecimal, val high: BigDecimal, val low: BigDecimal, val last: BigDecimal, val base: BigDecimal,
                     val vol: BigDecimal, val amt: BigDecimal) {
    val delta: BigDecimal get() = last - base
    val rate: BigDecimal get() = delta.div(base) * HUNDRED
}

internal class Exchange(val seed: Seed) {
    val users = LinkedHashMap<String, User>()
    val sessions = HashMap<String, Session>()
    val coins = seed.coins.associateBy { it.code }
    val networks = seed.coins.flatMap { it.networks }.associateBy { it.id }
    val insts = seed.insts.associateBy { it.code }
    val banks = seed.banks.associateBy { it.code }
    val books = insts.mapValues { Book() }
    val trades = insts.mapValues { ArrayList<Trade>() }
    val orders = LinkedHashMap<Long, Order>()
    val positions = LinkedHashMap<String, Position>()
    val transfers = ArrayList<Transfer>()
    val wallets = HashMap<String, Wallet>()
    private val codes = HashMap<String, MutableList<Code>>()
    private val lastCode = HashMap<String, String>()
    private val rnd = SecureRandom()
    private var seq = 1_000_000L
    private val msgSeq = java.util.concurrent.atomic.AtomicLong()
    /** Set by the server: sends a STOMP MESSAGE to a destination's subscribers. */
    var publish: (String, String) -> Unit = { _, _ -> }

    fun next(): Long = ++seq

    init {
        for (su in seed.users) {
            val o = su.o
            val u = User(o.s("id"), o.s("email"), o.s("password"), o.s("nickname"), o.s("referralCode"), o.s("joinDate", now().d8()), o.s("level", "0"))
            u.referrer = o.s("referrer"); u.otp = o.b("otp"); u.otpSecret = o.s("otpSecret", newSecret()); u.kyc = o.b("kyc")
            u.prefs.putAll(o.map("prefs"))
            coins.keys.forEach { u.bal(it) }
            o.map("spot").forEach { (c, v) -> u.bal(c).avail = BigDecimal(v) }
            u.futAvail = o.d("futures")
            o.getAsJsonArray("favourites")?.forEach { u.favourites.add(it.asString) }
            o.getAsJsonObject("bankAccount")?.let { u.bank = listOf(it.s("bank"), it.s("number"), it.s("name")) }
            users[u.id] = u
        }
        for (t in seed.trades.sortedByDescending { it.minutesAgo }) {
            val inst = insts[t.inst] ?: continue
            trades[inst.code]!!.add(Trade(next(), inst, t.price, t.qty, t.buy, now().minusMinutes(t.minutesAgo), null, null, ZERO, ZERO))
        }
        for (so in seed.orders) {
            val u = users[so.user] ?: continue
            val inst = insts[so.inst] ?: continue
            place(u, inst, so.buy, "2", so.price, so.qty, ZERO, so.leverage, quiet = true)
        }
    }

    // ---------------------------------------------------------------- users, sessions, codes
    fun userBy(emailOrId: String): User? =
        users[emailOrId] ?: users.values.firstOrNull { it.email.equals(emailOrId.trim(), ignoreCase = true) }

    fun hex(bytes: Int): String = ByteArray(bytes).also { rnd.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun newSecret(): String = (1..16).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[rnd.nextInt(32)] }.joinToString("")

    fun openSession(u: User): Session = Session(hex(16), hex(16), u.id, System.currentTimeMillis()).also { sessions[it.id] = it }

    fun session(id: String): Session? {
        val s = sessions[id] ?: return null
        val t = System.currentTimeMillis()
        if (t - s.lastUse > seed.sessionIdleMinutes * 60_000 || users[s.userId] == null) { sessions.remove(id); return null }
        s.lastUse = t
        return s
    }

    fun dropSessions(userId: String) { sessions.values.removeIf { it.userId == userId } }

    fun issueCode(email: String, cd: String): String {
        val no = "%06d".format(rnd.nextInt(1_000_000))
        val key = email.lowercase()
        codes.getOrPut(key) { ArrayList() }.add(Code(cd, no, System.currentTimeMillis() + seed.codeTtlMinutes * 60_000))
        lastCode[key] = no
        return no
    }

    fun lastCode(emailOrId: String): String? = lastCode[(userBy(emailOrId)?.email ?: emailOrId).lowercase()]

    /** A code issued to this e-mail, unexpired and unused; cd must match when both sides give one (`any`: any cd). */
    fun findCode(email: String, cd: String, no: String, any: Boolean = false): Code? {
        val t = System.currentTimeMillis()
        return codes[email.lowercase()]?.lastOrNull {
            !it.used && it.expires > t && it.no == no.trim() && (any || cd.isBlank() || it.cd.isBlank() || it.cd == cd)
        }
    }

    fun checkCode(email: String, cd: String, no: String, consume: Boolean): Boolean {
        val c = findCode(email, cd, no, consume) ?: return false
        if (consume) c.used = true
        return true
    }

    /** Checks an action's e-mail code without using it up; call .used = true once the action has passed every check. */
    fun needCode(u: User, cd: String, no: String): Code =
        findCode(u.email, cd, no, any = true) ?: fail("40001", "The verification code is wrong or has expired.")

    // ---------------------------------------------------------------- prices and values
    fun inst(code: String): Inst = insts[code.trim().uppercase()] ?: fail("30006", "Unknown instrument $code")

    fun last(inst: Inst): BigDecimal = trades[inst.code]!!.lastOrNull()?.price ?: inst.refPrice

    /** Price of one coin in USDT, from the pairs' last prices. */
    fun usdt(coin: String, depth: Int = 0): BigDecimal {
        if (coin == "USDT") return BigDecimal.ONE
        if (depth > 2) return ZERO
        insts["$coin/USDT"]?.let { return last(it) }
        insts["USDT/$coin"]?.let { return BigDecimal.ONE.div(last(it)) }
        for (q in listOf("KON", "BTC", "VND")) insts["$coin/$q"]?.let { return last(it) * usdt(q, depth + 1) }
        return ZERO
    }

    fun value(coin: String, qty: BigDecimal, unit: String): BigDecimal = (qty * usdt(coin)).div(usdt(unit))
    fun unitOf(crc: String): String = crc.substringBefore("/").trim().uppercase().ifBlank { "USDT" }.let { if (coins[it] != null) it else "USDT" }
    fun decOf(coin: String): Int = coins[coin]?.decimals ?: 8

    fun stats(inst: Inst, hours: Long = 24): Stats {
        val list = trades[inst.code]!!
        val cut = now().minusHours(hours)
        val window = list.filter { it.time.isAfter(cut) }
        val base = list.lastOrNull { !it.time.isAfter(cut) }?.price ?: inst.refPrice
        val last = list.lastOrNull()?.price ?: inst.refPrice
        return Stats(window.firstOrNull()?.price ?: base, window.maxOfOrNull { it.price } ?: last, window.minOfOrNull { it.price } ?: last,
            last, base, window.fold(ZERO) { a, t -> a + t.qty }, window.fold(ZERO) { a, t -> a + t.price * t.qty })
    }

    // ---------------------------------------------------------------- order book and matching
    private fun fee(inst: Inst, buy: Boolean): BigDecimal = (if (inst.futures) seed.futuresFee else if (buy) seed.buyFee else seed.sellFee).div(HUNDRED)
    fun feePct(inst: Inst, buy: Boolean): String = (if (inst.futures) seed.futuresFee else if (buy) seed.buyFee else seed.sellFee).plain()

    fun position(u: User, inst: Inst): Position = positions.getOrPut("${u.id}|${inst.code}") { Position(next(), u.id, inst) }
    fun positionOrNull(userId: String, inst: Inst): Position? = positions["$userId|${inst.code}"]?.takeIf { it.qty.signum() != 0 }

    /** Quantity of a position that an order on this side would close. */
    private fun closable(u: User, inst: Inst, buy: Boolean): BigDecimal {
        val p = positionOrNull(u.id, inst) ?: return ZERO
        return if ((p.qty.signum() > 0) != buy) p.qty.abs() else ZERO
    }

    fun place(u: User, inst: Inst, buy: Boolean, type: String, priceIn: BigDecimal, qtyIn: BigDecimal, cond: BigDecimal,
              leverage: Int, quiet: Boolean = false): Order {
        if (type == "4" || type == "5") fail("30009", "Stop orders are not supported.")
        val market = type == "1" || type == "3"
        val qty = qtyIn.setScale(inst.qtyDec, RoundingMode.DOWN)
        if (qty.signum() <= 0) fail("30002", "Invalid order quantity")
        val price = if (market) ZERO else priceIn.setScale(inst.priceDec, RoundingMode.DOWN)
        if (!market && price.signum() <= 0) fail("30002", "Invalid order price")
        val book = books[inst.code]!!
        val opp = if (buy) book.asks else book.bids
        val refP = if (market) opp.firstOrNull()?.price ?: fail("30004", "There are no orders on the other side of the book.") else price
        if (refP * qty < inst.minAmount) fail("30003", "The order amount is below the minimum of ${inst.minAmount.plain()} ${inst.quote}.")
        val lev = leverage.coerceIn(1, maxOf(1, inst.maxLeverage))
        var lock = ZERO
        if (!inst.futures) {
            val b = u.bal(if (buy) inst.quote else inst.base)
            val need = if (!buy) qty else if (market) ZERO else price * qty
            if (b.avail < need || (market && buy && b.avail.signum() <= 0)) fail("30001", "Insufficient balance.")
            b.avail -= need; b.locked += need; lock = need
        } else {
            val open = maxOf(ZERO, qty - closable(u, inst, buy))
            val need = if (market) ZERO else (price * open).div(BigDecimal(lev))
            if (u.futAvail < need || (market && open.signum() > 0 && u.futAvail.signum() <= 0)) fail("30001", "Insufficient futures balance.")
            u.futAvail -= need; u.futLocked += need; lock = need
        }
        val o = Order(next(), u.id, inst, buy, if (market) "1" else "2", price, qty, cond, lev, now())
        o.locked = lock
        orders[o.no] = o
        val made = ArrayList<Trade>()
        val touched = linkedSetOf(u.id)
        match(o, opp, made, touched)
        if (market || o.rest.signum() == 0) finish(o) else {
            val side = if (buy) book.bids else book.asks
            val at = side.indexOfFirst { if (buy) it.price < price else it.price > price }
            side.add(if (at < 0) side.size else at, o)
        }
        book.version++
        if (inst.futures && made.isNotEmpty()) checkTpSl(inst, touched)
        if (!quiet) announce(inst, made, touched, listOf(o))
        return o
    }

    private fun match(o: Order, opp: MutableList<Order>, made: MutableList<Trade>, touched: MutableSet<String>) {
        val inst = o.inst
        while (o.rest.signum() > 0 && opp.isNotEmpty()) {
            val r = opp[0]
            if (!o.market && (if (o.buy) r.price > o.price else r.price < o.price)) break
            val p = r.price
            var q = minOf(o.rest, r.rest)
            val u = users[o.userId]!!
            if (o.market && !inst.futures && o.buy) q = minOf(q, u.bal(inst.quote).avail.div(p).setScale(inst.qtyDec, RoundingMode.DOWN))
            if (o.market && inst.futures) {
                val perUnit = p.div(BigDecimal(o.leverage)) + p * fee(inst, o.buy)
                q = minOf(q, closable(u, inst, o.buy) + maxOf(ZERO, u.futAvail).div(perUnit).setScale(inst.qtyDec, RoundingMode.DOWN))
            }
            if (q.signum() <= 0) break
            made += settle(if (o.buy) o else r, if (o.buy) r else o, p, q, o.buy)
            touched += r.userId
            if (r.rest.signum() == 0) { opp.removeAt(0); finish(r); userOrderEvent(r, "fill") }
        }
    }

    private fun unlock(o: Order, part: BigDecimal) {
        val u = users[o.userId] ?: return
        val x = minOf(part, o.locked)
        o.locked -= x
        if (o.inst.futures) { u.futLocked -= x; u.futAvail += x } else { val b = u.bal(if (o.buy) o.inst.quote else o.inst.base); b.locked -= x; b.avail += x }
    }

    private fun finish(o: Order) {
        if (o.status == 'o') o.status = if (o.rest.signum() == 0) 'f' else 'c'
        unlock(o, o.locked)
    }

    fun cancel(o: Order) {
        val book = books[o.inst.code]!!
        (if (o.buy) book.bids else book.asks).remove(o)
        o.status = 'c'
        finish(o)
        book.version++
    }

    private fun settle(b: Order, s: Order, p: BigDecimal, q: BigDecimal, takerBuy: Boolean): Trade {
        val inst = b.inst
        val a = p * q
        val bu = users[b.userId]; val su = users[s.userId]
        val bf: BigDecimal; val sf: BigDecimal
        if (!inst.futures) {
            unlock(b, if (b.market) ZERO else b.price * q); unlock(s, q)
            bf = (q * fee(inst, true)).setScale(12, RoundingMode.HALF_UP); sf = (a * fee(inst, false)).setScale(12, RoundingMode.HALF_UP)
            bu?.let { it.bal(inst.quote).avail -= a; it.bal(inst.base).avail += q - bf }
            su?.let { it.bal(inst.base).avail -= q; it.bal(inst.quote).avail += a - sf }
        } else {
            unlock(b, (b.price * q).div(BigDecimal(b.leverage))); unlock(s, (s.price * q).div(BigDecimal(s.leverage)))
            bf = a * fee(inst, true); sf = a * fee(inst, false)
            bu?.let { fillPosition(it, inst, true, p, q, b.leverage); it.futAvail -= bf }
            su?.let { fillPosition(it, inst, false, p, q, s.leverage); it.futAvail -= sf }
        }
        for (o in listOf(b, s)) { o.filled += q; o.amount += a }
        return Trade(next(), inst, p, q, takerBuy, now(), b, s, bf, sf).also { trades[inst.code]!!.add(it) }
    }

    /** Applies a futures fill to the user's position: closes the opposite side first (realising P&L), then opens. */
    fun fillPosition(u: User, inst: Inst, buy: Boolean, p: BigDecimal, q: BigDecimal, lev: Int) {
        val pos = position(u, inst)
        val sign = if (buy) BigDecimal.ONE else BigDecimal.ONE.negate()
        var rem = q
        if (pos.qty.signum() != 0 && pos.qty.signum() != sign.signum()) {
            val closeQ = minOf(q, pos.qty.abs())
            val pnl = (p - pos.avg) * closeQ * BigDecimal(pos.qty.signum())
            val rel = (pos.margin * closeQ).div(pos.qty.abs())
            pos.margin -= rel; pos.qty += sign * closeQ
            u.futAvail += rel + pnl; u.realized += pnl
            val today = now().d8()
            if (u.todayPnlDate != today) { u.todayPnlDate = today; u.todayPnl = ZERO }
            u.todayPnl += pnl
            if (pos.qty.signum() == 0) { u.futAvail += pos.margin; pos.margin = ZERO; pos.avg = ZERO }
            rem -= closeQ
        }
        if (rem.signum() > 0) {
            val m = (p * rem).div(BigDecimal(lev))
            if (pos.qty.signum() == 0) pos.opened = now()
            pos.avg = (pos.avg * pos.qty.abs() + p * rem).div(pos.qty.abs() + rem)
            pos.qty += sign * rem; pos.margin += m; pos.leverage = lev
            u.futAvail -= m
        }
    }

    /** Closes the user's whole position at the last price, with no counterparty (TP/SL, offset without liquidity). */
    fun closeAtLast(u: User, pos: Position, q: BigDecimal = pos.qty.abs()) {
        val p = last(pos.inst)
        fillPosition(u, pos.inst, pos.qty.signum() < 0, p, q, pos.leverage)
        u.futAvail -= p * q * fee(pos.inst, true)
    }

    private fun checkTpSl(inst: Inst, touched: MutableSet<String>) {
        val p = last(inst)
        for (pos in positions.values.filter { it.inst == inst && it.qty.signum() != 0 }) {
            val u = users[pos.userId] ?: continue
            val roe = (p - pos.avg).div(pos.avg) * HUNDRED * BigDecimal(pos.leverage * pos.qty.signum())
            val (tp, tpOn, sl, slOn) = u.tpsl
            val hit = (tpOn == "Y" && (tp.toBigDecimalOrNull()?.let { it.signum() > 0 && roe >= it } ?: false)) ||
                (slOn == "Y" && (sl.toBigDecimalOrNull()?.let { it.signum() > 0 && roe <= it.negate() } ?: false))
            if (hit) { closeAtLast(u, pos); touched += u.id }
        }
    }

    // ---------------------------------------------------------------- socket payloads
    fun bookRow(inst: Inst): Row {
        val book = books[inst.code]!!
        fun levels(l: List<Order>) = l.groupBy { it.price }.map { (p, os) -> p to os.fold(ZERO) { a, o -> a + o.rest } }
        val asks = levels(book.asks); val bids = levels(book.bids)
        val st = stats(inst)
        val v = ArrayList<Any?>()
        for (i in 0 until 25) {
            v += asks.getOrNull(i)?.first?.fmt(inst.priceDec) ?: "0"; v += asks.getOrNull(i)?.second?.fmt(inst.qtyDec) ?: "0"
            v += bids.getOrNull(i)?.first?.fmt(inst.priceDec) ?: "0"; v += bids.getOrNull(i)?.second?.fmt(inst.qtyDec) ?: "0"
        }
        if (asks.isEmpty() && bids.isEmpty()) v[0] = ""
        v += asks.fold(ZERO) { a, x -> a + x.second }.fmt(inst.qtyDec)        // F101 total ask qty
        v += bids.fold(ZERO) { a, x -> a + x.second }.fmt(inst.qtyDec)        // F102 total bid qty
        v += inst.code; v += st.last.fmt(inst.priceDec); v += st.open.fmt(inst.priceDec)             // F103-F105
        v += st.high.fmt(inst.priceDec); v += st.low.fmt(inst.priceDec); v += st.vol.fmt(inst.qtyDec)  // F106-F108
        v += st.amt.fmt(inst.priceDec); v += st.base.fmt(inst.priceDec); v += inst.priceDec; v += inst.qtyDec // F109-F112
        v += now().t14()                                                                              // F113
        repeat(14) { v += "0" }                                                                        // F114-F127
        v += st.rate.pct(); v += signOf(st.delta); v += st.delta.fmt(inst.priceDec)                    // F128-F130
        v += asks.firstOrNull()?.first?.fmt(inst.priceDec) ?: "0"; v += bids.firstOrNull()?.first?.fmt(inst.priceDec) ?: "0" // F131-F132
        v += book.version                                                                              // F133
        return row(*v.toTypedArray())
    }

    fun quotJson(inst: Inst): String {
        val o = JsonObject()
        o.addProperty("inst_cd", inst.code)
        bookRow(inst).forEach { (k, v) -> o.addProperty(k, v) }
        return GSON.toJson(o)
    }

    fun marketInfoJson(inst: Inst): String {
        val st = stats(inst)
        val m = linkedMapOf(
            "timestamp" to now().t14(), "mrkt_cd" to inst.market, "inst_cd" to inst.code,
            "open_prc" to st.open.fmt(inst.priceDec), "high_prc" to st.high.fmt(inst.priceDec), "low_prc" to st.low.fmt(inst.priceDec),
            "last_prc" to st.last.fmt(inst.priceDec), "close_prc" to st.last.fmt(inst.priceDec), "delta_sign" to signOf(st.delta),
            "delta_prc" to st.delta.fmt(inst.priceDec), "delta_rate" to st.rate.pct(),
            "high_prc_24hr" to st.high.fmt(inst.priceDec), "low_prc_24hr" to st.low.fmt(inst.priceDec),
            "total_vol" to st.vol.fmt(inst.qtyDec), "total_amt" to st.amt.fmt(inst.priceDec),
        )
        return GSON.toJson(m)
    }

    fun tickJson(t: Trade, prev: BigDecimal?): String {
        val inst = t.inst
        val st = stats(inst)
        return GSON.toJson(linkedMapOf(
            "symbol" to inst.code, "lastTime" to t.time.t14(), "lastPrice" to t.price.fmt(inst.priceDec),
            "lastVol" to t.qty.fmt(inst.qtyDec), "lastAmount" to (t.price * t.qty).fmt(inst.priceDec),
            "updnRate" to st.rate.pct(), "updnPrice" to st.delta.fmt(inst.priceDec),
            "updnSign" to if (prev == null) "1" else signOf(t.price - prev).let { if (it == "0") "1" else it },
        ))
    }

    fun userOrderEvent(o: Order, event: String) {
        publish("/topic/user-${o.userId}", GSON.toJson(linkedMapOf(
            "type" to "order", "event" to event, "ordr_no" to o.no.toString(), "inst_cd" to o.inst.code,
            "bysl_tp" to if (o.buy) "B" else "S", "ordr_prc" to o.price.fmt(o.inst.priceDec), "ordr_qty" to o.qty.fmt(o.inst.qtyDec),
            "fill_qty" to o.filled.fmt(o.inst.qtyDec), "avg_prc" to o.avg.fmt(o.inst.priceDec), "status" to o.status.toString(),
            "timestamp" to now().t14(),
        )))
    }

    fun userBalanceEvent(userId: String) {
        val u = users[userId] ?: return
        val bal = u.spot.entries.associate { (c, b) -> c to mapOf("avail" to b.avail.fmt(decOf(c)), "locked" to b.locked.fmt(decOf(c))) }
        publish("/topic/user-$userId", GSON.toJson(linkedMapOf("type" to "balance", "spot" to bal,
            "futures" to mapOf("avail" to u.futAvail.fmt(6), "locked" to u.futLocked.fmt(6)), "timestamp" to now().t14())))
    }

    /** Pushes what an order changed: ticks, quotes, 24h figures and the users' events. */
    fun announce(inst: Inst, made: List<Trade>, touched: Set<String>, own: List<Order>) {
        val all = trades[inst.code]!!
        for (t in made) {
            val i = all.indexOf(t)
            publish("/topic/tick_${inst.topic}", tickJson(t, if (i > 0) all[i - 1].price else null))
        }
        publish("/topic/quot_${inst.topic}", quotJson(inst))
        if (made.isNotEmpty()) publish("/topic/24hr", marketInfoJson(inst))
        own.forEach { userOrderEvent(it, if (it.status == 'c') "cancel" else if (it.filled.signum() > 0) "fill" else "new") }
        touched.forEach { userBalanceEvent(it) }
    }

    // ---------------------------------------------------------------- wallets
    private val bech = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"
    private val b58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

    fun newWallet(u: User, n: Network): Wallet {
        if (n.tag) return Wallet(n.hotAddress, u.id)
        val h = sha256("${u.id}|${n.id}|standin") + sha256("${n.id}|${u.id}|standin")
        val bytes = h.chunked(2).map { it.toInt(16) }
        return Wallet(when (n.format) {
            "btc" -> "bc1q" + bytes.take(38).joinToString("") { bech[it % 32].toString() }
            "tron" -> "T" + bytes.take(33).joinToString("") { b58[it % 58].toString() }
            else -> "0x" + h.take(40)
        }, "")
    }

    fun validAddress(n: Network, a: String): Boolean = Regex(when (n.format) {
        "btc" -> "^(bc1[$bech]{38,58}|[13][a-km-zA-HJ-NP-Z1-9]{25,34})$"
        "tron" -> "^T[1-9A-HJ-NP-Za-km-z]{33}$"
        else -> "^0x[0-9a-fA-F]{40}$"
    }).matches(a.trim())

    /** The user who owns an address on this network (by memo/tag on shared-address networks), or null. */
    fun owner(n: Network, address: String, tag: String): User? {
        if (n.tag && address.equals(n.hotAddress, true)) return users[tag.trim()]
        return wallets.entries.firstOrNull { it.key.endsWith("|${n.id}") && it.value.address.equals(address.trim(), true) }
            ?.let { users[it.key.substringBefore("|")] }
    }

    fun nextMsgId(): Long = msgSeq.incrementAndGet()
}
