/*
 * Click handler for the favorites price-sort control. Each call advances a three-step cycle from
 * NONE to DOWN to UP and back to NONE. It records the matching MarketsArrangement in
 * application-wide state, then asks the view model to rearrange. The arrangeTogglePrice state it
 * writes is the one FavoritesPriceOrderIcon reads.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class FavoritesPriceOrderToggle(
    private val togglePriceOrder: MutableState<Boolean>,
    private val arrangeTogglePrice: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    /**
     * The checked argument is unused, and the next state comes only from the current values.
     */
    override fun invoke(checked: Boolean) {
        // This Boolean flips on each call, apart from the three-state cycle. For example, after
        // three calls arrangeTogglePrice is NONE again but this Boolean is inverted.
        togglePriceOrder.value = !togglePriceOrder.value
        arrangeTogglePrice.value = when (arrangeTogglePrice.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }
        // Branches on the value just written, so the first call from NONE applies PRICEDOWN. The
        // global field is set before the view model is called.
        when (arrangeTogglePrice.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.NONE
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.NONE)
            }
            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.PRICEDOWN
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.PRICEDOWN)
            }
            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.PRICEUP
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.PRICEUP)
            }
        }
    }
}
