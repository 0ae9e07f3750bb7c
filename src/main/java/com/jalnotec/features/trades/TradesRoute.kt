package com.jalnotec.features.trades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalnotec.features.main.MainActivity

// Entry point for the trades screen: obtains the view model, runs a one-time setup effect and shows the screen.
@Composable
fun TradesRoute(
    model: TradeViewModel = hiltViewModel(),
    navController: NavController
) {
    // Keying on Unit runs this once each time the route enters composition, not on every
    // recomposition; leaving composition cancels it.
    LaunchedEffect(key1 = Unit) {
        MainActivity.closeAllClient()
        model.initSetting()
    }
    TradeScreen(
        viewModel = model,
        navController = navController
    )
}
