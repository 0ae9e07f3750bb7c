/*
 * Draws the trade history row for one index of a lazy list: the item is cast to a trade, rendered
 * full width with the localization, and followed by a 15 dp gap.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.history.HistorySpotTrade
import com.jalnotec.core.localization.Localization

private class TradeHistoryItemContent(
    private val items: List<Any?>,
    private val localization: Localization
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Every entry must be a non-null HistorySpotTrade, or this cast throws.
        val trade = items[index] as HistorySpotTrade
        TradeHistoryListItem(
            modifier = Modifier.fillMaxWidth(),
            localization = localization,
            history = trade
        )
        Spacer(Modifier.height(15.dp))
    }
}
