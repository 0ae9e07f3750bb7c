/*
 * Builds the composable content for a back-stack entry by reading the string argument keyed by
 * Destination.HISTORY's objectName and passing it to HistoryRoute as whichHistory.
 */
package com.jalnotec.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalnotec.features.history.HistoryRoute

internal fun AppNavHostRoute11(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStack ->
    val transactionId = backStack.arguments?.getString(Destination.HISTORY.objectName)

    if (transactionId != null) {
        // Reached only when that argument is present; otherwise the destination draws nothing.
        HistoryRoute(
            navController = navController,
            whichHistory = transactionId
        )
    }
}
