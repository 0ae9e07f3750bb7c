/*
 * Renders one market row for a lazy list. The row at the given index is looked up in items, then
 * shown with the shared modifier and localization, and a click that opens the futures chart for
 * that market.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.MarketsListItem

internal class FuturesMarketItem(
    private val items: List<MarketModel>,
    private val modifier: Modifier,
    private val localization: Localization,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the lazy list's item count must match items.size.
        val item = items[index]

        // Passes forFuturesItem = true, which KonMarketItem leaves out. A new click object is built on
        // each composition.
        MarketsListItem(
            modifier = modifier, localization = localization, marketItem = item, forFuturesItem = true,
            onClick = FuturesMarketChartClick(item, navController)
        )
    }
}
