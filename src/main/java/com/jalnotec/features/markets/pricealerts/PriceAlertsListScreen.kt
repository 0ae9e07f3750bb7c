/*
 * Shows a placeholder for the price alerts list: a full-size column holding ComingSoon, centered
 * horizontally and stacked from the top. The route function passes its NavController straight to
 * the screen. The preview wraps the screen in VexkTheme so it draws with the app's theme colors.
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
fun PriceAlertsListRoute(
    navController: NavController,
) {
    PriceAlertsListScreen(
        navController = navController,
    )
}

@Composable
fun PriceAlertsListScreen(
    navController: NavController,
) {
    // Padding comes before background in the modifier chain, so the background color fills only
    // the area inside the 14/6/19/6 dp insets. The inset strips around it are left unpainted by
    // this column.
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
fun PriceAlertsAllListPreviewCompact() {
    VexkTheme {
        // The screen requires a NavController parameter, so the preview builds its own from
        // LocalContext.
        PriceAlertsListScreen(navController = NavController(LocalContext.current))
    }
}
