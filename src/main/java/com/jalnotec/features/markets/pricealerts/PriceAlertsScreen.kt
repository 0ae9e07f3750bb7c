/*
 * Shows a placeholder for the price alerts entry point, laid out the same way as the alerts list
 * screen: a padded, full-size column holding ComingSoon. PriceAlertsRoute forwards the
 * NavController unchanged to PriceAlertsScreen. A compact-device preview renders the screen inside
 * VexkTheme.
 */
package com.jalnotec.features.markets.pricealerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkTheme

@Composable
fun PriceAlertsRoute(
    navController: NavController,
) {
    PriceAlertsScreen(
        navController = navController,
    )
}

@Composable
fun PriceAlertsScreen(
    navController: NavController,
) {
    // The background is applied after the padding, so the theme background color is drawn only
    // inside the uneven insets: 14 dp on the left and 19 dp on the right.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        ComingSoon()
    }
}


@Preview(showBackground = true, showSystemUi = true, name = "Compact - All", device = Devices.PIXEL_3A)
@Composable
fun PriceAlertsPreviewCompact() {
    VexkTheme {
        // The screen takes a NavController parameter, so the preview creates a new one from the
        // current Compose context.
        PriceAlertsScreen(navController = NavController(LocalContext.current))
    }
}
