/*
 * Click handler that moves the rate sort toggle one step and applies the matching order. Each call
 * flips a boolean flag and advances the shared toggle state. It then stores the matching
 * MarketsArrangement in VexkApplication and passes the same value to the view model for the
 * selected index.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class RateOrderToggle(
    private val toggleRateOrder: MutableState<Boolean>,
    private val arrangeToggleRate: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
    private val selected: Int
) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        // The flag is inverted on every call, whatever the argument.
        toggleRateOrder.value = !toggleRateOrder.value
        // Three calls starting from NONE give DOWN, then UP, then NONE again.
        arrangeToggleRate.value = when (arrangeToggleRate.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }
        // This reads the state just written, so the new position picks the arrangement.
        when (arrangeToggleRate.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NONE
                viewModel.arrangeMarketListByHowTo(
                    selected,
                    MarketsArrangement.NONE
                )
            }

            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.RATEDOWN
                viewModel.arrangeMarketListByHowTo(
                    selected,
                    MarketsArrangement.RATEDOWN
                )
            }

            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.RATEUP
                viewModel.arrangeMarketListByHowTo(
                    selected,
                    MarketsArrangement.RATEUP
                )
            }
        }
    }
}
