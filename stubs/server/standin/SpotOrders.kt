// Stand-in for the exchange server, which can't be had here: contract 5.3 spot orders
// (MQ106Q, MQ107Q, MO141Q, MO101A enter with matching, MO102A cancel, MO131Q open orders).
package standin

import java.math.RoundingMode

internal fun side(s: String): Boolean = when (s.trim().uppercase()) {
    "B", "BUY", "1", "L", "LONG" -> true
    "S", "SELL", "2", "SH", "SHORT" -> false
    else -> fail("30002", "Invalid order side")
}

/** Order-type code 1..5 as sent in prce_tp; anything else is taken as a limit order ("2"). */
internal fun orderType(s: String): String = s.trim().takeIf { it in setOf("1", "2", "3", "4", "5") } ?: "2"

/** MO131Q/MO111Q-style filter: a pair code, a market group code, or blank for all. */
internal fun marketFilter(ex: Exchange, code: String): (Inst) -> Boolean {
    val k = code.trim().uppercase()
    return when {
        k.isEmpty() || k == "ALL" -> { _ -> true }
        ex.insts[k] != null -> { i -> i.code == k }
        else -> { i -> i.market == k }
    }
}

/** Open order row as the Trade screen reads it (F03 order no, F04 pair, F06 side, F07/F08 qty/filled, F12 price, F20 time, F22/F23 decimals). */
internal fun openOrderRow(o: Order): Row {
    val i = o.inst
    return row(o.time.d8(), o.userId, o.no, i.code, i.market, if (o.buy) "b" else "s", o.qty.fmt(i.qtyDec), o.filled.fmt(i.qtyDec),
        o.rest.fmt(i.qtyDec), o.price.fmt(i.priceDec), o.cond.fmt(i.priceDec), o.price.fmt(i.priceDec), o.avg.fmt(i.priceDec),
        o.rest.fmt(i.qtyDec), i.quote, o.type, "N", "Y", "", o.time.t14(), if (o.filled.signum() > 0) "p" else "o", i.qtyDec, i.priceDec)
}

/** Rows newest first, below the continuation key (an order no), 50 a page; the next key is the last row's order no. */
internal fun pageOrders(list: List<Order>, key: String, size: Int = 50): Pair<List<Order>, String> {
    val k = key.takeLast(10).toLongOrNull()
    val all = list.sortedByDescending { it.no }.filter { k == null || it.no < k }
    val page = all.take(size)
    return page to if (all.size > size) page.last().no.toString() else ""
}

internal fun spotRoutes(ex: Exchange): Map<String, Handler> {
    fun spot(code: String): Inst = ex.inst(code).also { if (it.futures) fail("30006", "${it.code} is not a spot pair") }

    return mapOf(
        "MQ106Q" by { c ->
            val i = spot(c.f(3))
            one(c.u.bal(i.quote).avail.fmt(ex.decOf(i.quote)), i.quote, ex.feePct(i, true), ex.feePct(i, false), i.minAmount)
        },
        "MQ107Q" by { c ->
            val i = spot(c.f(3))
            one(c.u.bal(i.base).avail.fmt(ex.decOf(i.base)), i.base, ex.feePct(i, false),
                i.minAmount.div(ex.last(i)).setScale(i.qtyDec, RoundingMode.UP))
        },
        "MO141Q" by { c ->
            val i = spot(c.f(3))
            // F02: quote coin available to buy with, F06: base coin quantity available to sell (as the Trade screen reads them).
            one(i.quote, c.u.bal(i.quote).avail.fmt(ex.decOf(i.quote)), ex.feePct(i, true), ex.feePct(i, false), i.minAmount,
                c.u.bal(i.base).avail.fmt(ex.decOf(i.base)), i.base, i.priceDec, i.qtyDec)
        },
        "MO101A" by { c ->
            val i = spot(c.f(3))
            val type = orderType(c.f(6))
            val o = ex.place(c.u, i, side(c.f(4)), type, if (type == "1" || type == "3") ZERO else c.num(7, "order price"),
                c.num(9, "order quantity"), c.opt(8).toBigDecimalOrNull() ?: ZERO, 1)
            one(o.no, i.code, if (o.buy) "B" else "S", o.price.fmt(i.priceDec), o.qty.fmt(i.qtyDec), o.filled.fmt(i.qtyDec),
                o.avg.fmt(i.priceDec), o.status, o.time.t14())
        },
        "MO102A" by { c ->
            val no = c.opt(3).toLongOrNull()
            val o = ex.orders[no]?.takeIf { it.userId == c.u.id && it.status == 'o' && !it.inst.futures }
                ?: fail("30005", "The order was not found or is already closed.")
            if (c.opt(4).isNotEmpty() && !c.opt(4).equals(o.inst.code, true)) fail("30005", "The order is not on ${c.opt(4)}.")
            val qty = o.rest
            ex.cancel(o)
            ex.announce(o.inst, emptyList(), setOf(o.userId), listOf(o))
            one(ex.next(), o.no, o.inst.code, qty.fmt(o.inst.qtyDec))
        },
        "MO131Q" by { c ->
            val keep = marketFilter(ex, c.opt(3))
            val (page, next) = pageOrders(ex.orders.values.filter { it.userId == c.u.id && it.status == 'o' && !it.inst.futures && keep(it.inst) }, c.opt(4))
            rows(page.map(::openOrderRow), next)
        },
    )
}
