/*
 * Returns destination content that ignores the back-stack entry and shows
 * AccountInfoVerificationsRoute, which is passed the caller's NavHostController positionally for
 * further navigation.
 */
package com.jalnotec.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalnotec.features.home.account.AccountInfoVerificationsRoute

internal fun AppNavHostRoute19(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AccountInfoVerificationsRoute(navController)
}
