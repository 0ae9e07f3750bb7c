/*
 * Handles a tap on the spot name header. It flips a Boolean, moves the sort state through NONE,
 * DOWN and UP, records the matching MarketsArrangement in VexkApplication, and passes that
 * arrangement with the constructor's selected value to the view model.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

class MarketsSpotNameToggle(
    private val toggleNameOrder: MutableState<Boolean>,
    private val arrangeToggleName: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
    private val selected: Int,
) : (Boolean) -> Unit {
    /**
     * enabled is not used. Each call moves the name sort forward by one step no matter what is
     * passed.
     */
    override fun invoke(enabled: Boolean) {
        // This flag is flipped on every tap, independent of the direction. After the three taps
        // that return the state to NONE, the flag ends up inverted.
        toggleNameOrder.value = !toggleNameOrder.value
        // Cycle the sort direction: none -> down -> up -> none
        arrangeToggleName.value = when (arrangeToggleName.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }
        // The branch uses the value just assigned, so tapping while in UP goes to NONE and asks
        // for the unsorted arrangement.
        when (arrangeToggleName.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NONE
                // selected comes from the constructor and is passed through unchanged in all three
                // branches.
                viewModel.arrangeMarketListByHowTo(
                    selected = selected,
                    arrangement = MarketsArrangement.NONE,
                )

            }
            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NAMEDOWN
                viewModel.arrangeMarketListByHowTo(
                    selected = selected,
                    arrangement = MarketsArrangement.NAMEDOWN,
                )
            }

            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NAMEUP
                viewModel.arrangeMarketListByHowTo(
                    selected = selected,
                    arrangement = MarketsArrangement.NAMEUP,
                )
            }
        }
    }
}
