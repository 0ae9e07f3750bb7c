/*
 * Shows the view model's VND market list as rows, a spinner or an empty-state image. On first
 * composition it starts socket setup and requests trades for marketCode. Each recomposition copies
 * vndMarketList and derives the loading and empty flags from that copy.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.MarketsListItem

@Composable
fun MarketListByVND(modifier: Modifier = Modifier, navController: NavController, localization: Localization, marketCode: String, viewModel: MarketsViewModel) {
    val isLoading = remember { mutableStateOf(true) }
    val isEmpty = remember { mutableStateOf(false) }

    // This is rebuilt on every recomposition, so it holds the view model's list only as of this
    // pass.
    val marketList = viewModel.vndMarketList.toMutableStateList()

    // Keyed on Unit, so both calls run once per entry into composition, with socket setup before
    // the trade request.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.initSettingSocket()
        viewModel.marketsTrades(marketCode)
    })

    // With an empty list on the first pass, isLoading stays true and only the progress bar's state
    // changes. The empty image appears only if the list empties after once having items.
    if (marketList.isNotEmpty()) {
        isLoading.value = false
        isEmpty.value = false
    }else{
        isEmpty.value = true
    }

    CircularProgressBar(isLoading.value)

    if (!isLoading.value){
        if (isEmpty.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = AppIcons.empty.id),
                    contentDescription = null,
                )
            }

        } else {
            LazyColumn(
                modifier = modifier
            ) {
                // Each row's click handler comes from MarketListByVndClick with that item and the
                // nav controller.
                items(marketList.toList()) { item ->
                    MarketsListItem(
                        marketItem = item,
                        modifier = modifier,
                        localization = localization,
                        onClick = MarketListByVndClick(item, navController),
                    )
                }
            }
        }
    }
}
