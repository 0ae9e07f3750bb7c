/*
 * Click handler for the favorites volume-sort control. It flips a Boolean, then applies VOLDOWN
 * when the Boolean becomes true or VOLUP when it becomes false, recording the choice globally and
 * passing it to the view model.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class FavoritesVolumeOrderToggle(
    private val toggleVolumeOrder: MutableState<Boolean>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Only two states alternate, and the checked argument is unused.
        toggleVolumeOrder.value = !toggleVolumeOrder.value
        if (toggleVolumeOrder.value) {
            VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.VOLDOWN
            viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.VOLDOWN)
        } else {
            VexkApplication.arrangeFavoriteMarketList = MarketsArrangement.VOLUP
            viewModel.arrangeMarketListByHowTo(5, MarketsArrangement.VOLUP)
        }
    }
}
