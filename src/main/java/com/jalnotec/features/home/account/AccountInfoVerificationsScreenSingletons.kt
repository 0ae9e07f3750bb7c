/*
 * Keeps two reusable composables. lambda-2 draws lambda-1 inside VexkBackground, and lambda-1 is
 * AccountInfoVerificationsScreen with a NavController remembered where it enters composition.
 */
package com.jalnotec.features.home.account

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.VexkBackground

internal object AccountInfoVerificationsScreenSingletons {
    // lambda-1 for VexkBackground content
    val `lambda-1`: @Composable () -> Unit = {
        AccountInfoVerificationsScreen(navController = rememberNavController())
    }

    // lambda-2: lambda-1 wrapped in VexkBackground
    val `lambda-2`: @Composable () -> Unit = {
        VexkBackground(content = `lambda-1`)
    }
}
