/*
 * Renders the price-alert creation screen as a full-size column whose only child is ComingSoon.
 * The route takes a NavController and passes it unchanged to the screen, and the preview draws the
 * screen inside VexkTheme.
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
fun PriceAlertsCreateRoute(navController: NavController) {
    PriceAlertsCreateScreen(navController)
}

@Composable
fun PriceAlertsCreateScreen(navController: NavController) {
    // Padding comes before background, so the 14, 6, 19 and 6 dp margins stay unpainted and only
    // the inner area gets the theme background colour.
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
fun PriceAlertsCreatePreviewCompact() {
    // rememberNavController gives the preview a controller of its own, which meets the screen's
    // required parameter.
    VexkTheme { PriceAlertsCreateScreen(navController = rememberNavController()) }
}
