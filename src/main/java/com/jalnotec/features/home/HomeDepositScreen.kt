/*
 * Shows centered ComingSoon content for the home deposit destination: the route function passes
 * its NavController to the screen, which lays ComingSoon out on the theme background.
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
 * Forwards the NavController unchanged, so the route and the screen take the same single argument.
 */
@Composable
fun HomeDepositRoute(navController: NavController) {
    HomeDepositScreen(navController = navController)
}

@Composable
fun HomeDepositScreen(navController: NavController) {
    // Background is applied before padding, so the padded margins are painted too; fillMaxSize
    // plus both center settings put ComingSoon in the middle of the screen. Padding is 14 dp at
    // start and 19 dp at end, so the content sits (19 − 14) / 2 = 2.5 dp toward the start side.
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
 * Used only by Compose preview tooling; showBackground draws a backdrop behind the rendered
 * content.
 */
@Preview(
    name = "Home compact",
    group = "Home",
    showBackground = true,
)
@Composable
fun HomeDepositScreenPreviewCompact() {
    VexkTheme {
    }
}
