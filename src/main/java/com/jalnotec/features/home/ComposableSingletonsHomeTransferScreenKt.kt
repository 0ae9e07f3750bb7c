/*
 * Holds one fixed composable that renders HomeTransferScreen with a navigation controller
 * remembered in its own composition.
 */
package com.jalnotec.features.home

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsHomeTransferScreenKt {
    internal val lambda1: @Composable () -> Unit = {
        HomeTransferScreen(rememberNavController())
    }
}
