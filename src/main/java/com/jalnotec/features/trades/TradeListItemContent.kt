/*
 * Draws one trade row of a lazy list by looking up the tick at a given position and showing it
 * full width.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalnotec.core.domain.model.trades.TickInfo
import com.jalnotec.core.ui.TradeConclusionListItem

class TradeListItemContent(private val items: List<TickInfo>) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        TradeConclusionListItem(
            modifier = Modifier.fillMaxWidth(),
            tickInfo = items[index]
        )
    }
}
