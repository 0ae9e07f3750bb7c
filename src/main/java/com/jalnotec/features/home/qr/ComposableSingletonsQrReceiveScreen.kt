/*
 * Holds a composable lambda that renders QrReceiveScreen with a newly remembered nav controller
 * and a fixed link.
 */
package com.jalnotec.features.home.qr

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsQrReceiveScreen {
    internal val lambda1: @Composable () -> Unit = {
        QrReceiveScreen(navController = rememberNavController(), codeContent = "https://app.example/")
    }
}
