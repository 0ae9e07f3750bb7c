// Stand-in for the exchange server, which can't be had here: contract 5.1 markets/reference data
// (MF001Q, PI104Q, PI105Q, MA201Q, MA201A, PI061Q, MC911Q, PI403Q) and 5.2 order book/ticks (PI401Q, PI404Q).
package standin


internal fun marketRoutes(ex: Exchange): Map<String, Handler> {
    fun coinName(code: String) = ex.coins[code]?.name ?: code

    /** MF001Q rows: coins "1", spot pairs "2", futures instruments as coin rows marked F13 "f". */
    fun defaultInfo(inst: Inst): Row = if (inst.futures)
        row("1", inst.code, "${inst.base}/${inst.quote} Perpetual", inst.base, inst.quote, coinName(inst.base), "Y",
            inst.priceDec, inst.qtyDec, inst.orderDec, inst.market, inst.maxLeverage, "f")
    else row("2", inst.code, inst.base, inst.base, inst.quote, coinName(inst.base), "Y",
        inst.priceDec, inst.qtyDec, inst.orderDec, inst.market, inst.minAmount, "s")

    /** MarketModel: F01 inst, F02 base, F03 market, F04 last, F05 tick direction (0 flat/1 up/2 down), F06 24h %, F07 24h change,
     *  F08 sign (1/0/-1), F09 24h volume, F10 24h amount, F11 price decimals, F12 qty decimals, F13 order decimals. */
    fun marketModel(inst: Inst): Row {
        val st = ex.stats(inst)
        val list = ex.trades[inst.code]!!
        val dir = if (list.size < 2) "0" else when ((list[list.size - 1].price - list[list.size - 2].price).signum()) { 1 -> "1"; -1 -> "2"; else -> "0" }
        return row(inst.code, inst.base, inst.market, st.last.fmt(inst.priceDec), dir, st.rate.pct(), st.delta.fmt(inst.priceDec),
            signOf(st.delta), st.vol.fmt(inst.qtyDec), st.amt.fmt(inst.priceDec), inst.priceDec, inst.qtyDec, inst.orderDec)
    }

    fun group(tp: String): List<Inst> {
        val g = tp.trim().uppercase().let { t -> if (ex.insts.values.any { it.market == t }) t else "USDTS" }
        return ex.insts.values.filter { it.market == g }
    }

    fun favouriteRow(inst: Inst): Row {
        val st = ex.stats(inst)
        val lastT = ex.trades[inst.code]!!.lastOrNull()?.time?.t14() ?: ""
        return row(inst.code, inst.base, st.last.fmt(inst.priceDec), lastT, st.rate.pct(), ex.stats(inst, 24 * 7).rate.pct(),
            ex.stats(inst, 1).rate.pct(), inst.quote, if (inst.futures) inst.maxLeverage else "0", "Y")
    }

    fun favs(c: Call) = c.u.favourites.mapNotNull { ex.insts[it] }

    return mapOf(
        "MF001Q" by { c ->
            val code = c.opt(1).uppercase()
            val coinRows = ex.coins.values.filter { code.isEmpty() || it.code == code }
                .map { row("1", it.code, it.name, it.name, "", "", "Y", it.decimals, it.decimals, it.decimals, "", "", "") }
            val instRows = ex.insts.values.filter { code.isEmpty() || it.code == code }.map(::defaultInfo)
            rows(coinRows + instRows)
        },
        "PI104Q" by { c -> rows(group(c.opt(1)).sortedByDescending { ex.stats(it).amt * ex.usdt(it.quote) }.map(::marketModel)) },
        "PI105Q" by { c -> rows(group(c.opt(1)).map(::marketModel)) },
        "PI061Q" by { c -> rows(favs(c).map(::marketModel)) },
        "MA201Q" by { c -> rows(favs(c).map(::favouriteRow)) },
        "MA201A" by { c ->
            val inst = ex.inst(c.f(3))
            val add = when (c.opt(4).uppercase()) {
                "1", "Y", "A", "I", "ADD", "INSERT", "REG" -> true
                "2", "0", "N", "D", "R", "DEL", "DELETE" -> false
                else -> inst.code !in c.u.favourites
            }
            if (add) c.u.favourites += inst.code else c.u.favourites -= inst.code
            one(if (add) "Y" else "N", inst.code)
        },
        "MC911Q" by { _ ->
            rows(ex.insts.values.map { it.market }.distinct().map { m ->
                row(m, if (m.endsWith("P")) "${m.dropLast(1)} Perpetual" else m.dropLast(1))
            })
        },
        "PI403Q" by { c ->
            val inst = ex.inst(c.f(1)); val st = ex.stats(inst)
            one(inst.code, st.last.fmt(inst.priceDec), st.open.fmt(inst.priceDec), st.high.fmt(inst.priceDec), st.low.fmt(inst.priceDec),
                st.vol.fmt(inst.qtyDec), st.amt.fmt(inst.priceDec), st.delta.fmt(inst.priceDec), st.rate.pct(), signOf(st.delta),
                inst.priceDec, inst.qtyDec, inst.orderDec)
        },
        "PI401Q" by { c -> single(ex.bookRow(ex.inst(c.f(1)))) },
        "PI404Q" by { c ->
            val inst = ex.inst(c.f(1)); val st = ex.stats(inst)
            val list = ex.trades[inst.code]!!
            rows(list.asReversed().take(50).map { t ->
                row(t.price.fmt(inst.priceDec), st.delta.fmt(inst.priceDec), st.rate.pct(),
                    (if (t.takerBuy) "+" else "-") + t.qty.fmt(inst.qtyDec), st.open.fmt(inst.priceDec), st.high.fmt(inst.priceDec),
                    st.low.fmt(inst.priceDec), t.qty.fmt(inst.qtyDec), t.time.t14(), (t.price * t.qty).fmt(inst.priceDec))
            })
        },
    )
}
