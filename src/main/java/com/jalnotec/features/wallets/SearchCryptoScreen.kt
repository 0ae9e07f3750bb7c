/*
 * Shows a full-screen placeholder for crypto search. The route entry point passes its
 * NavController straight to the screen, which centers a ComingSoon element on the theme
 * background. A preview renders the same screen in the light theme.
 */
package com.jalnotec.features.wallets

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
fun SearchCryptoRoute (
    navController: NavController,
){
    // The route adds no state or logic of its own, so the screen gets the same NavController and
    // has no other inputs.
    SearchCryptoScreen(
        navController
    )

}

@Composable
fun SearchCryptoScreen(navController: NavController) {


    // Centering on both axes puts ComingSoon in the middle of the space left after the uneven
    // padding: 14dp at the start, 19dp at the end, and 6dp at top and bottom.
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

@Preview("Search Crypto Screen", group = "Search", showSystemUi = false, apiLevel = 33, showBackground = true)
@Composable
fun SearchCryptoScreenPreview() {
    VexkTheme(useDarkTheme = false) {
        // The screen's body never reads the controller, so a remembered controller with no
        // navigation graph is enough for the preview.
        SearchCryptoScreen(rememberNavController())
    }
}
