/*
 * Click handler for the price column header, working like the name toggle but with price
 * arrangements. Each call flips togglePriceOrder, advances arrangeTogglePrice through NONE, DOWN,
 * UP and back to NONE, stores the matching arrangement in the shared
 * VexkApplication.arrangeMarketList and has the view model re-arrange the list.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class MarketsPriceOrderToggle(
    private val togglePriceOrder: MutableState<Boolean>,
    private val arrangeTogglePrice: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        togglePriceOrder.value = !togglePriceOrder.value

        arrangeTogglePrice.value = when (arrangeTogglePrice.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }

        // Runs after the state advance, so it sees the new value: a click from NONE moves to DOWN
        // and applies PRICEDOWN, and returning to NONE resets the arrangement to NONE.
        when (arrangeTogglePrice.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.NONE
                viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.NONE)
            }

            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.PRICEDOWN
                viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.PRICEDOWN)
            }

            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeMarketList = MarketsArrangement.PRICEUP
                viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.PRICEUP)
            }
        }
    }
}
