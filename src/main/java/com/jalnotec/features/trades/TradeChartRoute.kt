package com.jalnotec.features.trades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

// Route composable that obtains the view model, starts its market initialisation once, and passes
// the view model and market on to the screen.
@Composable
fun TradeChartRoute(
    navController: NavController,
    viewModel: TradeChartViewModel = hiltViewModel(),
    tradeMarket: String = "btc/usdt",
) {

    // Keyed on Unit, so initSetting runs once when this enters composition; a changed tradeMarket
    // does not re-run it.
    LaunchedEffect(Unit) {
        viewModel.initSetting(tradeMarket)
    }
    TradeChartScreen(navController, viewModel, tradeMarket)
}
