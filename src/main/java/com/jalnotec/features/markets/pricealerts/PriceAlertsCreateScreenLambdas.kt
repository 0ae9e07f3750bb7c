/*
 * Holds PriceAlertsCreateScreen as no-argument composable values, one bare and one wrapped in
 * VexkBackground.
 */
package com.jalnotec.features.markets.pricealerts

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.VexkBackground

/**
 * Each call remembers its own fresh NavController rather than sharing an app-wide one.
 */
internal val priceAlertsCreateScreenContent: @Composable () -> Unit = {
    PriceAlertsCreateScreen(rememberNavController())
}

internal val priceAlertsCreateScreenWithBackground: @Composable () -> Unit = {
    VexkBackground(priceAlertsCreateScreenContent)
}
