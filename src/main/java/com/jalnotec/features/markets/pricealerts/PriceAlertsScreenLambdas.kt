/*
 * Offers PriceAlertsScreen as no-argument composable values, one bare and one handed to
 * VexkBackground.
 */
package com.jalnotec.features.markets.pricealerts

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.VexkBackground

internal val priceAlertsScreenContent: @Composable () -> Unit = {
    PriceAlertsScreen(rememberNavController())
}

/**
 * Passes the lambda value itself rather than calling it here.
 */
internal val priceAlertsScreenWithBackground: @Composable () -> Unit = {
    VexkBackground(priceAlertsScreenContent)
}
