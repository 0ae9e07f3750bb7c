/*
 * Shows a full-screen placeholder for increasing a balance by transfer. The route function passes
 * its NavController straight to the screen. The screen draws a theme-colored Column with only
 * ComingSoon at its top start.
 */
package com.jalnotec.features.trades.balance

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

@Composable
fun IncreaseBalanceTransferRoute(navController: NavController) {
    IncreaseBalanceTransferScreen(navController)
}

@Composable
fun IncreaseBalanceTransferScreen(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ComingSoon()
    }
}

@Preview
@Composable
fun IncreaseBalanceTransferScreenPreview() {
    // The preview builds its own controller with rememberNavController, so the screen renders
    // without a host app supplying one.
    IncreaseBalanceTransferScreen(
        navController = rememberNavController()
    )
}
