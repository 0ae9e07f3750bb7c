/*
 * Advances the rate toggle one step through its three-step cycle. It then records the matching
 * arrangement in an app-wide field on VexkApplication and passes it to the view model, so the icon
 * state, the global setting and the list order stay in step.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

/** Favorites “rate” header arrangement cycle. */
internal class FavoritesRateToggleListener(
    private val toggleRateOrder: MutableState<Boolean>,
    private val arrangeToggleRate: MutableState<MarketsArrangeToggleState>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    /**
     * The checked argument is ignored, so each call advances one step whatever its value.
     */
    override fun invoke(checked: Boolean) {
        toggleRateOrder.value = !toggleRateOrder.value
        arrangeToggleRate.value = when (arrangeToggleRate.value) {
            MarketsArrangeToggleState.NONE -> MarketsArrangeToggleState.DOWN
            MarketsArrangeToggleState.DOWN -> MarketsArrangeToggleState.UP
            MarketsArrangeToggleState.UP -> MarketsArrangeToggleState.NONE
        }
        // Reads the value just written above, so one click from NONE lands on DOWN and requests
        // RATEDOWN.
        when (arrangeToggleRate.value) {
            MarketsArrangeToggleState.NONE -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.NONE
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.NONE)
            }
            MarketsArrangeToggleState.UP -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.RATEUP
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.RATEUP)
            }
            MarketsArrangeToggleState.DOWN -> {
                VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.RATEDOWN
                viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.RATEDOWN)
            }
        }
    }
}
