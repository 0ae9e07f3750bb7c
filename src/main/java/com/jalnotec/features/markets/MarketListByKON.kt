package com.jalnotec.features.markets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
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

// Shows the KON market list, a progress indicator, or an empty-state icon.
@Composable
fun MarketListByKON(
    modifier: Modifier = Modifier,
    navController: NavController,
    localization: Localization,
    marketCode: String,
    viewModel: MarketsViewModel,
) {
    // Starts true and becomes false only once a non-empty list has been seen; being remembered, it
    // then stays false, so the progress state covers only the first wait for data.
    val isLoading = remember { mutableStateOf(true) }
    val isEmpty = remember { mutableStateOf(false) }

    // Rebuilt from the view model's list on every recomposition rather than remembered, so it
    // always mirrors the current konMarketList contents.
    val marketList = viewModel.konMarketList.toMutableStateList()

    // Keyed on Unit, so this runs once per entry into composition; a later change of marketCode
    // does not restart it.
    LaunchedEffect(Unit) {
        // Sets up the socket before marketsTrades asks for trades of this market code.
        viewModel.initSettingSocket()
        viewModel.marketsTrades(marketCode)
    }

    // For example, a list that goes from three items to zero items leaves isLoading false and sets
    // isEmpty true, so the empty icon shows instead of the progress bar.
    if (marketList.isNotEmpty()) {
        isLoading.value = false
        isEmpty.value = false
    } else {
        isEmpty.value = true
    }

    CircularProgressBar(isLoading.value)

    if (isLoading.value.not()) {
        if (isEmpty.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(id = AppIcons.empty.id), contentDescription = null)
            }
        } else {
            LazyColumn(modifier = modifier) {
                // Passes a plain copy of the list to the lazy column.
                items(marketList.toList()) {
                    MarketsListItem(
                        marketItem = it,
                        modifier = modifier,
                        localization = localization,
                        onClick = KonMarketChartClick(it, navController)
                    )
                }
            }
        }
    }
}
