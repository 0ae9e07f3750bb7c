/*
 * Click handler for the favorites name-sort control. Each call advances a three-step cycle from
 * NONE to DOWN to UP and back to NONE. It stores the matching MarketsArrangement in
 * application-wide state, then asks the view model to rearrange. The arrangeToggleName state it
 * writes is the one FavoritesNameOrderIcon reads.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class FavoritesNameOrderToggle(
    private val toggleNameOrder: MutableState<Boolean>,
    private val arrangeToggleName: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    /**
     * The checked argument is unused, and the next state comes only from the current values.
     */
    override fun invoke(checked: Boolean) {
        // This Boolean flips on every call, apart from the three-state cycle. For example, three
        // calls bring arrangeToggleName back to NONE but leave this Boolean inverted.
        toggleNameOrder.value = !toggleNameOrder.value
        arrangeToggleName.value = when (arrangeToggleName.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }
        // Branches on the new value, so the first call from NONE applies NAMEDOWN. In each branch
        // the global field is set before the view model is called.
        when (arrangeToggleName.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.NONE
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.NONE)
            }
            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.NAMEDOWN
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.NAMEDOWN)
            }
            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.NAMEUP
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.NAMEUP)
            }
        }
    }
}
