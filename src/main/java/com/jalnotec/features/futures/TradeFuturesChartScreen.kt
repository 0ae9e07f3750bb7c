package com.jalnotec.features.futures

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
fun TradeFuturesChartRoute(
    navController: NavController,
    viewModel: TradeFuturesChartViewModel = hiltViewModel(),
    futuresMarket: String = "btcusdt"
) {
    // Sets up the view model for the market once, when the route enters composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a later futuresMarket value will not re-run this setup.
        viewModel.initSetting(futuresMarket)
    }
    // The first frame composes before initSetting runs, since effects launch after composition.
    TradeFuturesChartScreen(navController, viewModel, futuresMarket)
}
