/*
 * Shows a full-screen placeholder for referral information. The route composable passes its
 * navigation controller straight to the screen, which centers a ComingSoon element on the theme
 * background, and a preview renders that screen inside VexkTheme.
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkTheme

@Composable
fun ReferralInformationRoute(navController: NavController) {
    ReferralInformationScreen(navController = navController)
}

@Composable
fun ReferralInformationScreen(navController: NavController) {
    // The background is applied before the padding, so it fills the whole screen, padded edges
    // included. The start and end insets are uneven, 14 dp and 19 dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ComingSoon is the only child, and the Column's settings center it on both axes.
        ComingSoon()
    }
}

@Preview(name = "Reset Password Screen - Phone", device = Devices.PIXEL_7, showBackground = true)
@Composable
fun ReferralInformationPreview() {
    // The preview has no app navigation graph, so a remembered controller stands in for it.
    VexkTheme { ReferralInformationScreen(navController = rememberNavController()) }
}
