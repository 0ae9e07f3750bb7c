/*
 * Handles a tap on the spot volume header. It flips a Boolean and sorts by VOLDOWN when the flag
 * becomes true and by VOLUP when it becomes false, storing the choice in VexkApplication before
 * calling the view model.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import com.jalnotec.VexkApplication

class MarketsSpotVolumeToggle(
    private val toggleVolumeOrder: MutableState<Boolean>,
    private val viewModel: MarketsViewModel,
    private val selected: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The flag is flipped before the check. A flag that starts false therefore makes the first
        // tap sort with VOLDOWN, and later taps alternate.
        toggleVolumeOrder.value = !toggleVolumeOrder.value
        if (toggleVolumeOrder.value) {
            VexkApplication.arrangeMarketList = MarketsArrangement.VOLDOWN
            viewModel.arrangeMarketListByHowTo(
                selected = selected,
                arrangement = MarketsArrangement.VOLDOWN,
            )
        } else {
            VexkApplication.arrangeMarketList = MarketsArrangement.VOLUP
            viewModel.arrangeMarketListByHowTo(
                selected = selected,
                arrangement = MarketsArrangement.VOLUP,
            )
        }
    }
}
