/*
 * Renders the price-alert edit screen the same way as the create screen: a padded, full-size
 * column showing ComingSoon. The route forwards its NavController to the screen, and the compact
 * preview wraps the screen in VexkTheme.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkTheme

@Composable
fun PriceAlertsEditRoute(navController: NavController) {
    PriceAlertsEditScreen(navController)
}

@Composable
fun PriceAlertsEditScreen(navController: NavController) {
    // Because of the modifier order, the background fills only the area inside the uneven padding
    // (14 dp left, 19 dp right, 6 dp top and bottom).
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

@Preview(name = "Compact", widthDp = 360, heightDp = 800, showBackground = true)
@Composable
fun PriceAlertsEditPreviewCompact() {
    // The 360 by 800 dp preview needs a controller to call the screen, so it builds one with
    // rememberNavController.
    VexkTheme { PriceAlertsEditScreen(navController = rememberNavController()) }
}
