// Stand-in for the exchange server, which can't be had here: contract 5.4 futures (MO241Q, MO201A, MO203A,
// MO202A, MO231Q, MO202Q, MO231R, MO211A, MI111A) on the perpetual books, with margin, positions and TP/SL.
package standin

import java.math.BigDecimal
import java.math.RoundingMode

internal fun futuresRoutes(ex: Exchange): Map<String, Handler> {
    fun fut(code: String): Inst = ex.inst(code).also { if (!it.futures) fail("30006", "${it.code} is not a futures instrument") }

    fun positionRow(p: Position): Row {
        val i = p.inst; val last = ex.last(i)
        val upnl = (last - p.avg) * p.qty
        val roe = upnl.div(p.margin) * HUNDRED
        val liq = if (p.qty.signum() > 0) p.avg * (BigDecimal.ONE - BigDecimal.ONE.div(BigDecimal(p.leverage)))
        else p.avg * (BigDecimal.ONE + BigDecimal.ONE.div(BigDecimal(p.leverage)))
        return row(i.code, if (p.qty.signum() > 0) "b" else "s", p.qty.abs().fmt(i.qtyDec), p.avg.fmt(i.priceDec), last.fmt(i.priceDec),
            p.leverage, p.margin.fmt(6), upnl.fmt(6), roe.pct(), liq.fmt(i.priceDec), p.opened.t14(), p.id)
    }

    return mapOf(
        "MO241Q" by { c ->
            val i = fut(c.f(2)); val u = c.u
            val pos = ex.positionOrNull(u.id, i)
            val lev = pos?.leverage ?: 10
            val price = c.opt(4).toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: ex.last(i)
            val perUnit = price.div(BigDecimal(lev)) + price * BigDecimal(ex.feePct(i, true)).div(HUNDRED)
            one(u.futAvail.fmt(6), maxOf(ZERO, u.futAvail).div(perUnit).setScale(i.qtyDec, RoundingMode.DOWN), ex.feePct(i, true),
                ex.feePct(i, false), i.minAmount, pos?.qty?.takeIf { it.signum() > 0 }?.fmt(i.qtyDec) ?: "0",
                pos?.qty?.takeIf { it.signum() < 0 }?.abs()?.fmt(i.qtyDec) ?: "0", lev, i.priceDec, i.qtyDec)
        },
        "MO201A" by { c ->
            val i = fut(c.f(2))
            val type = orderType(c.f(5))
            val o = ex.place(c.u, i, side(c.f(3)), type, if (type == "1" || type == "3") ZERO else c.num(6, "order price"),
                c.num(8, "order quantity"), c.opt(7).toBigDecimalOrNull() ?: ZERO, c.opt(9).toBigDecimalOrNull()?.toInt() ?: 10)
            one(o.no, i.code)
        },
        "MO203A" by { c ->
            val i = fut(c.f(2)); val u = c.u
            val pos = ex.positionOrNull(u.id, i) ?: fail("30007", "There is no open position on ${i.code}.")
            val qty = pos.qty.abs()
            val closeBuy = pos.qty.signum() < 0
            val no = try { ex.place(u, i, closeBuy, "1", ZERO, qty, ZERO, pos.leverage).no } catch (e: Biz) { ex.next() }
            ex.positionOrNull(u.id, i)?.let { ex.closeAtLast(u, it) }
            ex.userBalanceEvent(u.id)
            one(no)
        },
        "MO202A" by { c ->
            val o = ex.orders[c.opt(3).toLongOrNull()]?.takeIf { it.userId == c.u.id && it.status == 'o' && it.inst.futures }
                ?: fail("30005", "The order was not found or is already closed.")
            ex.cancel(o)
            ex.announce(o.inst, emptyList(), setOf(o.userId), listOf(o))
            one(o.no, o.inst.code)
        },
        "MO231Q" by { c ->
            val keep = marketFilter(ex, c.opt(2))
            val (page, next) = pageOrders(ex.orders.values.filter { it.userId == c.u.id && it.status == 'o' && it.inst.futures && keep(it.inst) }, c.opt(3))
            rows(page.map { o ->
                val i = o.inst
                row(i.code, o.no, if (o.buy) "b" else "s", o.type, o.price.fmt(i.priceDec), o.qty.fmt(i.qtyDec), o.filled.fmt(i.qtyDec),
                    o.rest.fmt(i.qtyDec), o.leverage, o.locked.fmt(6), o.time.t14(), if (o.filled.signum() > 0) "p" else "o",
                    i.priceDec, i.qtyDec, o.avg.fmt(i.priceDec), o.cond.fmt(i.priceDec), i.market, o.no)
            }, next)
        },
        "MO202Q" by { c ->
            val k = c.opt(2).toLongOrNull() ?: 0L
            val all = ex.positions.values.filter { it.userId == c.u.id && it.qty.signum() != 0 && it.id > k }.sortedBy { it.id }
            rows(all.take(50).map(::positionRow), if (all.size > 50) all[49].id.toString() else "")
        },
        "MO231R" by { c -> one(*c.u.tpsl.toTypedArray()) },
        "MO211A" by { c ->
            val tp = c.opt(2).ifEmpty { "0" }; val sl = c.opt(4).ifEmpty { "0" }
            if (tp.toBigDecimalOrNull()?.signum() == -1 || sl.toBigDecimalOrNull()?.signum() == -1 ||
                tp.toBigDecimalOrNull() == null || sl.toBigDecimalOrNull() == null) fail("30008", "Invalid take-profit or stop-loss rate")
            fun yn(s: String) = if (s.uppercase() == "Y") "Y" else "N"
            c.u.tpsl = listOf(tp, yn(c.opt(3)), sl, yn(c.opt(5)))
            ok()
        },
        "MI111A" by { c ->
            val u = c.u
            val coin = c.opt(4).substringBefore("/").uppercase().ifEmpty { "USDT" }
            if (coin != "USDT") fail("30010", "Only USDT can be moved between the spot and futures accounts.")
            val amt = c.num(5, "amount")
            if (amt.signum() <= 0) fail("30002", "Invalid amount")
            fun spot(t: String) = t.trim().uppercase().let { it == "5" || it == "S" || it == "SPOT" || it == "1" }
            val fromSpot = spot(c.opt(2)); val toSpot = spot(c.opt(3))
            if (fromSpot == toSpot) fail("30010", "Choose two different accounts.")
            if (fromSpot) {
                val b = u.bal("USDT"); if (b.avail < amt) fail("30001", "Insufficient balance.")
                b.avail -= amt; u.futAvail += amt
            } else {
                if (u.futAvail < amt) fail("30001", "Insufficient futures balance.")
                u.futAvail -= amt; u.bal("USDT").avail += amt
            }
            ex.userBalanceEvent(u.id)
            one("Y", amt)
        },
    )
}
