/*
 * Handles each tick socket message by parsing it and assigning an up/down sign from the previous
 * tick's last price. It publishes the result as tickInfo and saves it as oldTick for the next
 * comparison. It also prepends the tick to tickInfoList, newest first, and skips a tick equal to
 * the current head.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.domain.model.trades.tickResponseToTickInfo

class ConnectSocketForCoinTick(private val viewModel: FuturesViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        val t = message.tickResponseToTickInfo()
        if (t != null) {
            // A previous price of zero or less has nothing to compare against, so the sign
            // defaults to "1". For example, old 100.5 and new 100.2 give "-1", while equal prices
            // keep the old sign.
            if (viewModel.oldTick.lastPrice.toDouble() > 0) {
                if (viewModel.oldTick.lastPrice.toDouble() > t.lastPrice.toDouble()) {
                    viewModel.tickInfo.value = t.copy(updnSign = "-1")
                } else if (viewModel.oldTick.lastPrice.toDouble() < t.lastPrice.toDouble()) {
                    viewModel.tickInfo.value = t.copy(updnSign = "1")
                } else {
                    viewModel.tickInfo.value = t.copy(updnSign = viewModel.oldTick.updnSign)
                }
            } else {
                viewModel.tickInfo.value = t.copy(updnSign = "1")
            }
            // oldTick is updated only after tickInfo is set, so the next message compares against
            // this tick.
            viewModel.oldTick = viewModel.tickInfo.value!!

            if(viewModel.tickInfoList.isNotEmpty()) {
                if (viewModel.tickInfoList.first() != viewModel.tickInfo.value!!) {
                    viewModel.tickInfoList.add(0, viewModel.tickInfo.value!!)
                }
            }else{
                viewModel.tickInfoList.add(viewModel.tickInfo.value!!)
            }

            // Keep at most 25 ticks, dropping the oldest one
            if (viewModel.tickInfoList.size > 25) {
                viewModel.tickInfoList.removeAt(viewModel.tickInfoList.lastIndex)
            }
        }

    }
}
