/*
 * Draws one favorites row in a lazy list. It looks up the market at the given index and renders it
 * with MarketsListItem, with a FavoriteMarketClick as its click handler.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.MarketsListItem

internal class FavoritesItemContent(
    private val items: List<MarketModel>,
    private val cardsModifier: Modifier,
    private val localization: Localization,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        scope.apply {
            // index must lie within items: an out-of-range index throws, so the list's item count
            // has to match this list's size.
            val item = items[index]
            MarketsListItem(
                modifier = cardsModifier,
                localization = localization,
                marketItem = item,
                onClick = FavoriteMarketClick(item, navController),
            )
        }
    }
}
