/*
 * Reports any coin socket throwable to vexkError; a null message becomes the text "null".
 */
package com.jalnotec.features.trades

internal class CoinSocketErrorHandler(private val viewModel: TradeViewModel):
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.vexkError.value.set("999999", t.message.toString())
    }
}
