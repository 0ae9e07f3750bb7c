/*
 * Turns each raw socket tick into an order book model built with the current pair info and
 * publishes it; ticks that fail to parse are ignored.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.domain.model.trades.tickResponseToOrderBookQuotInfo

internal class CoinSocketTickHandler(private val viewModel: TradeViewModel):
    (String) -> Unit {
    override fun invoke(tick: String) {
        tick.tickResponseToOrderBookQuotInfo()?.let {
            val model = it.toOrderBookModel(viewModel.currentPairInfo.value)
            viewModel.orderBookModel.value = model
        }
    }
}
