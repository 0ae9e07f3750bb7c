/*
 * Composable that shows market search results as a full-width box, offset 50dp from the top,
 * holding a height-capped lazy list with one row per result.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.markets.DefaultInfoModel

// Search results panel of the markets screen: a box that contains a lazy list
// of matching entries, drawn from the results given.
@Composable
fun MarketSearchPanel(
    viewModel: MarketsViewModel,
    navController: NavController,
    resultData: List<DefaultInfoModel>? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The list's height follows its content up to 300dp, and past that it scrolls instead of
        // growing.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 300.dp)
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(top = 5.dp)
        ) {
            // When the results are null, no rows are added, but the box and the styled column are
            // still composed.
            if (resultData != null) {
                // Each index from 0 until the size builds a MarketSearchPanelItem from the whole
                // list and invokes it with that index.
                items(resultData.size) { index ->
                    with(MarketSearchPanelItem(resultData, viewModel, navController)) { invoke(index) }
                }
            }
        }
    }
}
