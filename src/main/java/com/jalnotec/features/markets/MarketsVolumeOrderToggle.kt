/*
 * Click handler for the volume column header that switches between two sort directions only, with
 * no neutral state.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

internal class MarketsVolumeOrderToggle(
    private val toggleVolumeOrder: MutableState<Boolean>,
    private val viewModel: MarketsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        toggleVolumeOrder.value = !toggleVolumeOrder.value
        // Reads the flipped value: a click from false makes it true and applies VOLDOWN, the next
        // applies VOLUP, each saved to the shared setting first.
        if (toggleVolumeOrder.value) {
            VexkApplication.Companion.arrangeMarketList = MarketsArrangement.VOLDOWN
            viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.VOLDOWN)
        } else {
            VexkApplication.Companion.arrangeMarketList = MarketsArrangement.VOLUP
            viewModel.arrangeMarketListByHowTo(8, MarketsArrangement.VOLUP)
        }
    }
}
