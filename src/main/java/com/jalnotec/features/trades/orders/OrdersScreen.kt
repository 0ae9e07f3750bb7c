/*
 * Shows the orders screen as a full-size column on the theme's background color, holding only the
 * ComingSoon placeholder, with a route entry point and a themed preview.
 */
package com.jalnotec.features.trades.orders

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
import com.jalnotec.core.ui.VexkBackground
import com.jalnotec.core.ui.VexkTheme

@Composable
fun OrdersRoute(navController: NavController) {
    // The route passes the controller straight through, and the screen never reads it.
    OrdersScreen(navController)
}

@Composable
fun OrdersScreen(navController: NavController) {
    // The background comes before the padding in the modifier chain, so the color also fills the
    // padded margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComingSoon()
    }
}

@Preview
@Composable
fun OrdersPreviewCompact() {
    VexkTheme {
        VexkBackground {
            // The preview makes its own controller with rememberNavController, because there is no
            // real navigation here.
            OrdersScreen(rememberNavController())
        }
    }
}
