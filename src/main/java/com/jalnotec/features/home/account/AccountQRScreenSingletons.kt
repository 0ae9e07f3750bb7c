package com.jalnotec.features.home.account

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * One shared lambda; its NavController is remembered inside each caller's composition.
 */
internal object AccountQRScreenSingletons {
    // lambda-1: screen with a freshly remembered NavController
    val `lambda-1`: @Composable () -> Unit = {
        AccountQRScreen(navController = rememberNavController())
    }
}
