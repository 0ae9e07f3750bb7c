/*
 * Renders one search-result row of a lazy list: the item at the index is cast to DefaultInfoModel
 * and drawn full width, and tapping it runs a MarketSearchPanelClick that opens the matching
 * chart.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.ui.MarketSearchListItem

internal class MarketSearchPanelItem(
    private val items: List<Any?>,
    private val viewModel: MarketsViewModel,
    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Any other entry type at this index throws ClassCastException.
        val market = items[index] as DefaultInfoModel
        MarketSearchListItem(
            modifier = Modifier.fillMaxWidth(),
            marketItem = market,
            onClick = MarketSearchPanelClick(market, viewModel, navController)
        )
    }
}
