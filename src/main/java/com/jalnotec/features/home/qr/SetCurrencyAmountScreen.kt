/*
 * Renders a centered ComingSoon placeholder on a full-screen themed background, reached through
 * SetCurrencyAmountRoute and previewed inside VexkTheme.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkTheme

/**
 * Forwards its NavController unchanged to SetCurrencyAmountScreen.
 */
@Composable
fun SetCurrencyAmountRoute(navController: NavController) {
    SetCurrencyAmountScreen(navController)
}

@Composable
fun SetCurrencyAmountScreen(navController: NavController) {

    // The column fills the available space, and centered arrangement plus alignment put its single
    // child in the middle; the start and end padding differ (14dp and 19dp).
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

@Preview(showSystemUi = true)
@Composable
fun SetCurrencyAmountScreenPreview() {
    VexkTheme {
        // The preview builds a NavController from the preview's LocalContext, so the screen can
        // render without a navigation host.
        SetCurrencyAmountScreen(NavController(LocalContext.current))

    }
}
