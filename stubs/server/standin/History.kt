// Stand-in for the exchange server, which can't be had here: contract 5.8 history (MO121Q spot trades, MO111Q spot
// orders, MW221Q deposits/withdrawals) with date filters, continuation keys and pages of 50.
package standin

internal fun historyRoutes(ex: Exchange): Map<String, Handler> {
    fun page(c: Call) = c.pageSize.takeIf { it > 0 } ?: 50

    return mapOf(
        "MO121Q" by { c ->
            val u = c.u; val key = c.opt(5)
            val all = ex.trades.values.flatten().filter { !it.inst.futures && inRange(it.time, c.opt(3), c.opt(4)) }.flatMap { t ->
                val i = t.inst
                listOfNotNull(t.buy?.takeIf { it.userId == u.id }?.let { true }, t.sell?.takeIf { it.userId == u.id }?.let { false }).map { buy ->
                    row(t.time.t17() + "%010d".format(t.seq) + (if (buy) "1" else "2"), i.code, if (buy) "b" else "s", t.price.fmt(i.priceDec),
                        t.qty.fmt(i.qtyDec), (t.price * t.qty).fmt(i.priceDec), i.quote, (if (buy) t.buyFee else t.sellFee).fmt(8),
                        if (buy) i.base else i.quote)
                }
            }.sortedByDescending { it["F01"] }.filter { key.isEmpty() || it["F01"]!! < key }
            val rs = all.take(page(c))
            rows(rs, if (all.size > rs.size) rs.last()["F01"]!! else "")
        },
        "MO111Q" by { c ->
            val u = c.u
            val mine = ex.orders.values.filter { it.userId == u.id && !it.inst.futures && inRange(it.time, c.opt(3), c.opt(4)) }
            val (list, _) = pageOrders(mine, c.opt(5), page(c))
            val rs = list.map { o ->
                val i = o.inst
                row(o.time.d8(), o.no, i.market, i.code, i.base, if (o.buy) "b" else "s", o.qty.fmt(i.qtyDec), o.filled.fmt(i.qtyDec),
                    o.rest.fmt(i.qtyDec), o.price.fmt(i.priceDec), o.cond.fmt(i.priceDec), o.avg.fmt(i.priceDec), o.type, o.time.t14(),
                    i.quote, when (o.status) { 'c' -> "c"; 'f' -> "f"; else -> if (o.filled.signum() > 0) "p" else "u" })
            }
            val more = mine.count { o -> rs.lastOrNull()?.let { o.no < it["F02"]!!.toLong() } ?: false } > 0
            rows(rs, if (more) rs.last().let { it["F01"]!! + it["F02"]!!.padStart(10, '0') } else "")
        },
        "MW221Q" by { c ->
            // The coin filter sends the coin's MF001Q F04, its name ("KONET"): a name stands for its code.
            val u = c.u; val coin = c.opt(5).uppercase().let { if (it.contains("/")) it.substringAfter("/") else it }
                .let { k -> ex.coins.values.firstOrNull { it.name.equals(k, true) }?.code ?: k }
            val tp = c.opt(6); val key = c.opt(7)
            val all = ex.transfers.filter {
                it.userId == u.id && inRange(it.time, c.opt(3), c.opt(4)) && (coin.isEmpty() || it.coin == coin) &&
                    (tp.isEmpty() || (tp == "1") == it.deposit)
            }.map { t ->
                val hash = t.txHash.isNotEmpty() && !t.internal && t.network != null
                row(t.time.t17() + "%010d".format(t.id), t.coin, t.network?.name ?: t.bank?.code ?: "", t.amount.fmt(ex.decOf(t.coin)),
                    t.fee.fmt(ex.decOf(t.coin)), t.status, if (t.network == null) t.transferCode else if (hash) t.txHash else t.address,
                    if (hash) t.txHash else "", if (hash) "1" else "2")
            }.sortedByDescending { it["F01"] }.filter { key.isEmpty() || it["F01"]!! < key }
            val rs = all.take(page(c))
            rows(rs, if (all.size > rs.size) rs.last()["F01"]!! else "")
        },
    )
}
