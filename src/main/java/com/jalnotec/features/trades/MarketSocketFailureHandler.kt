/*
 * Passes a market socket failure's message to vexkError; a null message is sent as "null".
 */
package com.jalnotec.features.trades

internal class MarketSocketFailureHandler(private val viewModel: TradeViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.vexkError.value.set("999999", t.message.toString())
    }
}
