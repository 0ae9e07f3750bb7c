/*
 * Exposes PriceAlertsEditScreen as no-argument composable values, one plain and one inside
 * VexkBackground.
 */
package com.jalnotec.features.markets.pricealerts

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.VexkBackground

internal val priceAlertsEditScreenContent: @Composable () -> Unit = {
    PriceAlertsEditScreen(rememberNavController())
}

/**
 * Reuses the plain lambda, so both values build the same screen setup.
 */
internal val priceAlertsEditScreenWithBackground: @Composable () -> Unit = {
    VexkBackground(priceAlertsEditScreenContent)
}
