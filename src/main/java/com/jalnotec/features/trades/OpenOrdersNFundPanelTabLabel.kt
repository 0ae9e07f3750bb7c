/*
 * Composable tab label that uses onPrimary when tabIndex equals index and primary otherwise, adds
 * the countOrders value to the text of the tab at position 0, and records the laid-out text width
 * in tabWidths at tabIndex.
 */
package com.jalnotec.features.trades

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.jalnotec.core.ui.TextTabItem
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

private class OpenOrdersNFundPanelTabLabel(
    private val tabIndex: Int,
    private val index: Int,
    private val countOrders: MutableState<Int>,
    private val item: TextTabItem,
    private val tabWidths: SnapshotStateList<Dp>,
    private val density: Density
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VexkText(
            type = VexkTextType.labelMediumWhite,
            color = if (tabIndex == index) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
            text = if (tabIndex == 0) {
                // Reading countOrders.value here makes the label recompose whenever the count
                // changes; with text Open and a count of 3 it shows Open (3), and with 0 it shows
                // just Open.
                if (countOrders.value == 0) {
                    item.text
                } else {
                    "${item.text} (${countOrders.value})"
                }
            } else {
                // Tabs at any position other than 0 show their plain text, with no count.
                item.text
            },
            onTextLayout = { textLayoutResult ->
                tabWidths[tabIndex] = density.run { textLayoutResult.size.width.toDp() }
            }
        )
    }
}
