// Stand-in for the exchange server, which can't be had here: contract 5.5 wallet/assets (MI101Q, MI101R,
// MO101Q, MO101R, MO102Q, MO201Q, MO201R, MO201S), valued in the requested unit from the pairs' last prices.
package standin

import java.math.BigDecimal

internal fun walletRoutes(ex: Exchange): Map<String, Handler> {
    fun spotUsd(u: User) = u.spot.entries.fold(ZERO) { a, (c, b) -> a + b.total * ex.usdt(c) }
    fun positions(u: User) = ex.positions.values.filter { it.userId == u.id && it.qty.signum() != 0 }
    fun upnl(p: Position) = (ex.last(p.inst) - p.avg) * p.qty
    fun futUsd(u: User) = u.futAvail + u.futLocked + positions(u).fold(ZERO) { a, p -> a + p.margin + upnl(p) }
    fun inUnit(usd: BigDecimal, unit: String) = usd.div(ex.usdt(unit)).fmt(ex.decOf(unit))
    fun usd(x: BigDecimal) = x.fmt(2)

    return mapOf(
        "MI101Q" by { c ->
            val unit = ex.unitOf(c.opt(3)); val total = spotUsd(c.u) + futUsd(c.u)
            one(inUnit(total, unit), usd(total))
        },
        "MI101R" by { c ->
            val unit = ex.unitOf(c.opt(3)); val s = spotUsd(c.u); val f = futUsd(c.u)
            rows(listOf(row("SPOT", "Spot", "5", inUnit(s, unit), usd(s)), row("FUTURES", "Futures", "6", inUnit(f, unit), usd(f))))
        },
        "MO101Q" by { c ->
            val unit = ex.unitOf(c.opt(3))
            val s = spotUsd(c.u)
            one(inUnit(s, unit), usd(s))
        },
        "MO101R" by { c ->
            val unit = ex.unitOf(c.opt(3))
            rows(ex.coins.values.map { coin ->
                val b = c.u.bal(coin.code); val v = b.total * ex.usdt(coin.code)
                row(coin.code, coin.name, b.avail.fmt(coin.decimals), b.locked.fmt(coin.decimals), usd(v), inUnit(v, unit),
                    coin.networks.firstOrNull()?.name ?: "")
            })
        },
        "MO102Q" by { c ->
            rows(ex.coins.values.map { coin ->
                val b = c.u.bal(coin.code)
                row(coin.code, b.avail.fmt(coin.decimals), usd(b.avail * ex.usdt(coin.code)))
            })
        },
        "MO201Q" by { c ->
            val unit = ex.unitOf(c.opt(2)); val f = futUsd(c.u)
            one(inUnit(f, unit), usd(f))
        },
        "MO201R" by { c ->
            val u = c.u
            val ps = positions(u)
            val p = ps.firstOrNull()
            val i = p?.inst ?: ex.insts.values.first { it.futures }
            val open = ex.orders.values.filter { it.userId == u.id && it.status == 'o' && it.inst.futures }
            val unreal = ps.fold(ZERO) { a, x -> a + upnl(x) }
            val today = if (u.todayPnlDate == now().d8()) u.todayPnl else ZERO
            one(u.id, ps.filter { it.qty.signum() > 0 }.fold(ZERO) { a, x -> a + x.qty }.fmt(i.qtyDec),
                ps.filter { it.qty.signum() < 0 }.fold(ZERO) { a, x -> a - x.qty }.fmt(i.qtyDec),
                open.filter { it.buy }.fold(ZERO) { a, o -> a + o.rest }.fmt(i.qtyDec),
                open.filter { !it.buy }.fold(ZERO) { a, o -> a + o.rest }.fmt(i.qtyDec),
                i.code, u.futAvail.fmt(6), p?.avg?.fmt(i.priceDec) ?: "0", ex.last(i).fmt(i.priceDec), u.realized.fmt(6),
                ps.fold(ZERO) { a, x -> a + x.qty.abs() }.fmt(i.qtyDec), (futUsd(u)).fmt(6), (today + unreal).fmt(6))
        },
        "MO201S" by { c ->
            rows(positions(c.u).map { p ->
                val i = p.inst
                row(i.code, if (p.qty.signum() > 0) "b" else "s", p.leverage, p.qty.abs().fmt(i.qtyDec), p.avg.fmt(i.priceDec),
                    ex.last(i).fmt(i.priceDec), p.margin.fmt(6), upnl(p).fmt(6), (upnl(p).div(p.margin) * HUNDRED).pct())
            })
        },
    )
}
