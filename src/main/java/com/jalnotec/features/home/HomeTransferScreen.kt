/*
 * Shows centered ComingSoon content for the home transfer destination, with the same
 * route-to-screen call and layout used by the deposit screen.
 */
package com.jalnotec.features.home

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
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkTheme

/**
 * Passes the NavController through as-is; the route adds nothing beyond calling the screen.
 */
@Composable
fun HomeTransferRoute(navController: NavController) {
    HomeTransferScreen(navController = navController)
}

@Composable
fun HomeTransferScreen(navController: NavController) {
    // Since padding follows background, the margins share the background colour; the 14 dp start
    // and 19 dp end insets shift the centered content 2.5 dp toward the start side, which is left
    // in left-to-right layouts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ComingSoon()
    }
}

/**
 * Only the preview tooling renders this; it shows up in the Home group with a background drawn
 * behind it.
 */
@Preview(
    name = "Home compact",
    group = "Home",
    showBackground = true,
)
@Composable
fun HomeTransferScreenPreviewCompact() {
    VexkTheme {
    }
}
