/*
 * Provides the request-payment destination. The route composable hands its NavController straight
 * to the screen, which fills the available space with the theme background and shows ComingSoon in
 * the centre. A preview wraps the screen in VexkTheme.
 */
package com.jalnotec.features.home.qr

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
fun RequestPaymentRoute(navController: NavController) {
    RequestPaymentScreen(navController = navController)
}

@Composable
fun RequestPaymentScreen(navController: NavController) {
    // Centring on both axes places ComingSoon in the middle of the padded area rather than at its
    // top start corner.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComingSoon()
    }
}

@Preview
@Composable
fun RequestPaymentScreenPreview() {
    VexkTheme {
        // The preview remembers its own controller inside this composition, so it needs no
        // navigation host from a caller.
        RequestPaymentScreen(navController = rememberNavController())
    }
}
