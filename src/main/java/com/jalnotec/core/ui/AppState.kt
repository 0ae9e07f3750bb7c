package com.jalnotec.core.ui

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.navigation.Destination
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.rememberCoroutineScope

@Stable
class AppState(
    val navController: NavHostController,
    val windowSizeClass: WindowSizeClass,
    val coroutineScope: CoroutineScope
) {


    /**
     * Reading this subscribes to back stack changes, so callers recompose on every navigation.
     */
    val currentDestinationAsState: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    val currentDestinationByArguments: Bundle?
        @Composable get() = navController.currentBackStackEntryAsState().value?.arguments

    /**
     * The destination whose route matches the current route up to the first "/".
     */
    val currentDestination: Destination?
        @Composable get() {
            return Destination.values().filter {
                // Only the part before the first "/" is compared, so a route like "details/42"
                // matches "details". With no match, or no current entry, this is null.
                it.route == currentDestinationAsState?.route?.substringBefore("/")
            }.firstOrNull()
        }

    val shouldShowBottomBar: Boolean
        /**
         * Unlike the top bar check, the full route is compared here, so a current route that
         * carries "/" arguments hides the bottom bar.
         */
        @Composable get() = Destination.values().filter { it.isBottomBarTab }.map { it.route }.contains(
                currentDestinationAsState?.route
            )

    val shouldShowTopAppBar: Boolean
        @Composable get() {
            return Destination.values().filter { it.isTopBarTab }.map { it.route }
                .contains(
                    currentDestinationAsState?.route?.substringBefore("/")
                )
        }

    /**
     * A destination needs both flags to be listed here.
     */
    val destinationWithBottomBars: List<Destination>
        get() = Destination.values().filter { it.isBottomBarTab && it.isTopLevelDestination }

    val destinationWithTopBar: List<Destination>
        get() = Destination.values().filter { it.isTopBarTab }

    fun navigateToTopLevelDestination(destination: Destination) {
        when (destination) {
            Destination.WALLETS -> {
                // Wallets require a login. Otherwise LOGIN is pushed as is, without popUpTo or
                // launchSingleTop.
                if (VexkApplication.checkLogin()) {
                    navController.navigate(Destination.WALLETS.route) {
                        // Pop up to the start destination of the graph to
                        // avoid building up a large stack of destinations
                        // on the back stack as users select items
                        navController.graph.startDestinationRoute?.let { route ->
                            popUpTo(route) {
                                // Popped entries keep their saved state, but restoreState = false
                                // below means reselecting a tab starts fresh.
                                saveState = true
                            }
                        }
                        // Avoid multiple copies of the same destination when
                        // reselecting the same item
                        launchSingleTop = true
                        // Do not restore state when reselecting a previously selected item
                        restoreState = false
                    }
                } else {
                    navController.navigate(Destination.LOGIN.route)
                }
            }
            else -> {
                navController.navigate(destination.route) {
                    // Pop up to the start destination of the graph to
                    // avoid building up a large stack of destinations
                    // on the back stack as users select items
                    navController.graph.startDestinationRoute?.let { route ->
                        popUpTo(route) {
                            saveState = true
                        }
                    }
                    // Avoid multiple copies of the same destination when
                    // reselecting the same item
                    launchSingleTop = true
                    // Do not restore state when reselecting a previously selected item
                    restoreState = false
                }
            }
        }

    }


    fun navigateToDestination(destinationRoute: String?) {
        // A null route leads to no navigation.
        destinationRoute?.let {
            navController.navigate(destinationRoute)
        }
    }

    fun onBackClick() {
        // With nothing to pop, the stack stays as it is.
        navController.popBackStack()
    }
}

@Composable
fun rememberAppState(
    windowSizeClass: WindowSizeClass,
    controller: NavHostController = rememberNavController(),
    scope: CoroutineScope = rememberCoroutineScope()
): AppState {

    // A new AppState is built only when the controller, window size class or scope changes.
    return remember(controller, windowSizeClass, scope) {
        AppState(
            controller,
            windowSizeClass,
            scope
        )
    }
}

@Composable
private fun resources(): Resources {
    // Read so the result is recomputed when the configuration changes
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    return resources
}
