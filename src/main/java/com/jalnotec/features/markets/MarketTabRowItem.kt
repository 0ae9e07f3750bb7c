/*
 * Draws one market tab label, highlighted with onPrimary while the pager's current page equals
 * index, and on each text layout stores its measured width into tabWidths at that index.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.jalnotec.core.ui.TextTabItem
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

@Composable
internal fun MarketTabRowItem(
    pagerState: PagerState,
    index: Int,
    item: TextTabItem,
    tabWidths: SnapshotStateList<Dp>,
    density: Density
) {
    VexkText(
        style = VexkTextType.labelMediumWhite,
        color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
        text = item.text,
        onTextLayout = {
            tabWidths[index] = with(density) { it.size.width.toDp() }
        }
    )
}
