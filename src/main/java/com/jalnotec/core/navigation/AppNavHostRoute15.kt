/*
 * Returns destination content that ignores the back-stack entry and shows
 * ReferralInformationRoute, which receives the caller's NavHostController so it can navigate
 * onward from there.
 */
package com.jalnotec.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalnotec.features.home.ReferralInformationRoute

internal fun AppNavHostRoute15(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReferralInformationRoute(navController = navController)
}
