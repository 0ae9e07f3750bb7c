/*
 * Renders one lazy-list row: the item at the index is cast to a market model and drawn by the
 * shared row composable, with a click handler built for that market.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.MarketsListItem

internal class MarketListByUsdtItem(
    private val items: List<Any?>,
    private val modifier: Modifier,
    private val localization: Localization,
    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A non-MarketModel entry at this index throws ClassCastException.
        val market = items[index] as MarketModel
        MarketsListItem(
            modifier = modifier,
            localization = localization,
            marketItem = market,
            onClick = UsdtMarketChartClick(market, navController)
        )
    }
}
