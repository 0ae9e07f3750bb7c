/*
 * Renders two market lists in Compose: a favorites column built from an optional list passed in,
 * and a USDT market column fed by MarketsViewModel. Each row is drawn by an item builder that
 * receives the whole list and is then called with the row index. The USDT screen starts its
 * requests once on entry and shows either an empty-state image or the rows.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar

@Composable
fun FavoritesList(
    modifier: Modifier = Modifier,
    localization: com.jalnotec.core.localization.Localization,
    markets: List<MarketModel>? = null,
    navController: NavController,
) {

    LazyColumn(modifier = modifier.padding(top = 20.dp)) {
        // When markets is null no items are added, so the column stays empty apart from its 20 dp
        // top padding.
        markets?.let { marketList ->

            items(count = markets.count(),
                 ) { markets ->
                FavoritesItemContent(marketList, Modifier, localization, navController)(this, markets)
            }
        }
    }
}

@Composable
fun MarketListByUSDT(
    modifier: Modifier = Modifier,
    navController: NavController,
    localization: Localization,
    marketCode: String,
    viewModel: MarketsViewModel
) {

    var isLoading = remember { mutableStateOf(true) }
    val showEmpty = remember { mutableStateOf(false) }

    // The view model's list is copied into a new state list on every recomposition, so the rows
    // reflect its contents at that moment.
    val marketsList = viewModel.usdtMarketList.toMutableStateList()

    // Keyed on Unit, this runs once when the screen enters composition, calling initSettingSocket
    // before requesting trades for marketCode.
    LaunchedEffect(Unit) {

            viewModel.initSettingSocket()

            viewModel.marketsTrades(marketCode)

    }

    // Both branches clear isLoading, so the view below depends only on emptiness: an empty list
    // sets showEmpty to true and shows the image.
    if(marketsList.isNotEmpty()){
        isLoading.value = false
        showEmpty.value = false
    }else{
        isLoading.value = false
        showEmpty.value = true

    }
 CircularProgressBar(isLoading.value)
    if (!isLoading.value) {
        if(showEmpty.value){

            Column(modifier = Modifier
                .fillMaxSize(),

                verticalArrangement= Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = AppIcons.empty.id),
                    contentDescription = null
                )
            }

        }else {
            LazyColumn(
                modifier = modifier,
            ) {
                // One snapshot supplies both the item count and the list handed to each row, so
                // the two stay in step.
                marketsList.toList().let { marketList ->

                    items(
                        count = marketList.size,
                    ) { markets ->
                        with(MarketListByUsdtItem(marketList, modifier, localization, navController)) { invoke(markets) }
                    }
                }
            }
        }
    }

}
