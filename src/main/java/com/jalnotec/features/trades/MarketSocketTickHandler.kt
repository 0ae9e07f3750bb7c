/*
 * Tracks live ticks for the one market named in tradeMarket. Each parsed tick for that market is
 * compared with the previous one to set orderTypeByLastPrice. The tick then becomes
 * currentMarketInfo and feeds lastPrice, rate and rateSign.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.domain.model.markets.tickResponseToMarketInfoModel

internal class MarketSocketTickHandler(private val tradeMarket: String, private val viewModel: TradeViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        result.tickResponseToMarketInfoModel()?.let {
            // Market codes are compared case-insensitively; ticks for other markets, or ticks that
            // fail to parse, are ignored.
            if (it.inst_cd.uppercase() == tradeMarket.uppercase()) {
                // No direction is set on the first tick. Example: a previous price of 100.0 and a
                // new one of 99.5 give "sell", equal prices give "none", and 100.5 gives "buy".
                if(viewModel.currentMarketInfo.value != null) {
                    val isLastPriceDown = viewModel.currentMarketInfo.value!!.last_prc.toDouble() > it.last_prc.toDouble()
                    if (isLastPriceDown) {   // DOWN
                        viewModel.orderTypeByLastPrice.value = "sell"
                    } else {
                        val isLastPriceSame = viewModel.currentMarketInfo.value!!.last_prc.toDouble() == it.last_prc.toDouble()
                        if (isLastPriceSame)
                        {
                            viewModel.orderTypeByLastPrice.value = "none"
                        } else {
                            viewModel.orderTypeByLastPrice.value = "buy"
                        }
                    }
                }
                viewModel.currentMarketInfo.value = it
                viewModel.lastPrice.value = viewModel.currentMarketInfo.value!!.last_prc
                viewModel.rate.value = viewModel.currentMarketInfo.value!!.delta_rate
                // Any "-" in delta_sign gives "-1", otherwise "1".
                viewModel.rateSign.value = if (viewModel.currentMarketInfo.value!!.delta_sign.contains("-")) "-1" else "1"
            }
        }
    }
}
