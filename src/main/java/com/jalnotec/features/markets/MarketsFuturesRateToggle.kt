/*
 * Handles a tap on the futures rate header. It flips a Boolean flag, moves the three-step sort
 * state forward, then stores the matching arrangement in VexkApplication.arrangeMarketList and
 * asks the view model to re-sort. In every branch the global is written before the view model
 * call.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

class MarketsFuturesRateToggle(
    private val toggleRateOrder: MutableState<Boolean>,
    private val arrangeToggleRate: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    /**
     * The enabled argument is never read. Each call moves the cycle forward by exactly one step.
     */
    override fun invoke(enabled: Boolean) {
        // This flag only flips, so it tracks how many taps there have been, not the direction.
        // Three taps from NONE bring the state back to NONE with the flag inverted.
        toggleRateOrder.value = !toggleRateOrder.value
        // Cycle the sort direction: none -> down -> up -> none
        arrangeToggleRate.value = when (arrangeToggleRate.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }
        // The branch uses the value just assigned, so the first tap from NONE sorts with RATEDOWN.
        when (arrangeToggleRate.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NONE
                // selected is fixed at 8 here. The spot toggles take it from their constructor
                // instead.
                viewModel.arrangeMarketListByHowTo(
                    selected = 8,
                    arrangement = MarketsArrangement.NONE,
                )

            }
            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.RATEDOWN
                viewModel.arrangeMarketListByHowTo(
                    selected = 8,
                    arrangement = MarketsArrangement.RATEDOWN,
                )
            }


            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.RATEUP
                viewModel.arrangeMarketListByHowTo(
                    selected = 8,
                    arrangement = MarketsArrangement.RATEUP,
                )
            }
        }
    }
}
