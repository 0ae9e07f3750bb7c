/*
 * Turns each order-book socket message into an OrderBookModel using the current perpetual info and
 * publishes it, while messages that fail to parse leave the previous model in place.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.domain.model.trades.tickResponseToOrderBookQuotInfo

class ConnectSocketForCoinOrderBook(private val viewModel: FuturesViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        val orderBookQuotInfo = message.tickResponseToOrderBookQuotInfo()
        if (orderBookQuotInfo != null) {
            viewModel.orderBookModel.value =
                orderBookQuotInfo.toOrderBookModel(viewModel.currentPerpetualInfo.value)
        }
    }
}
