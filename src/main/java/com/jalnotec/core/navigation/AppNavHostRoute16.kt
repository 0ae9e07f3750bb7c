/*
 * Returns destination content that ignores the back-stack entry and shows HomeDefiRoute, which
 * receives the caller's NavHostController so it can navigate onward.
 */
package com.jalnotec.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalnotec.features.home.HomeDefiRoute

internal fun AppNavHostRoute16(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HomeDefiRoute(navController = navController)
}
