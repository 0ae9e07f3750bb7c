/*
 * Returns destination content that ignores the back-stack entry and shows AccountRoute, which is
 * passed the caller's NavHostController positionally for navigation.
 */
package com.jalnotec.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalnotec.features.home.account.AccountRoute

internal fun AppNavHostRoute18(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AccountRoute(navController)
}
