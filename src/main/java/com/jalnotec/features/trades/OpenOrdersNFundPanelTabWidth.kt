/*
 * Layout callback that converts a tab's rendered text width from pixels to Dp through density and
 * stores it in tabWidths at tabIndex.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class OpenOrdersNFundPanelTabWidth(
    private val tabWidths: SnapshotStateList<Dp>,
    private val tabIndex: Int,
    private val density: Density
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // tabIndex must already be within the list's size, because set on a SnapshotStateList
        // throws instead of growing the list.
        tabWidths[tabIndex] = density.run { textLayoutResult.size.width.toDp() }
    }
}
