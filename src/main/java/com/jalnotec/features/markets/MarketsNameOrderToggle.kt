/*
 * Click handler for the name column header that cycles a three-state sort order and applies it.
 * Each call flips toggleNameOrder, advances arrangeToggleName from NONE to DOWN to UP and back to
 * NONE, then writes the matching arrangement to the shared VexkApplication.arrangeMarketList and
 * asks the view model to re-arrange the list with it.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class MarketsNameOrderToggle(
    private val toggleNameOrder: MutableState<Boolean>,
    private val arrangeToggleName: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        toggleNameOrder.value = !toggleNameOrder.value

        arrangeToggleName.value = when (arrangeToggleName.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }

        // This branch reads the value just written above, so the arrangement follows the new
        // state: a click from DOWN stores and applies NAMEUP.
        when (arrangeToggleName.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NONE
                viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.NONE)
            }

            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NAMEDOWN
                viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.NAMEDOWN)
            }

            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NAMEUP
                viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.NAMEUP)
            }
        }
    }
}
