/*
 * Packs PriceAlertsListScreen into no-argument composable values, once alone and once passed to
 * VexkBackground.
 */
package com.jalnotec.features.markets.pricealerts

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.VexkBackground

/**
 * The NavController is remembered within this composition only.
 */
internal val priceAlertsListScreenContent: @Composable () -> Unit = {
    PriceAlertsListScreen(rememberNavController())
}

internal val priceAlertsListScreenWithBackground: @Composable () -> Unit = {
    VexkBackground(priceAlertsListScreenContent)
}
