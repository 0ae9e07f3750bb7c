/*
 * WalletsRoute collects the localization from the view model and passes it, with the same view
 * model and the outer controller, to WalletsRouteScreen. That screen hosts a nested NavHost with
 * its own controller, starting at the overview route. Each of its three destinations receives the
 * same view model instance, localization and outer controller, so the view model's state is shared
 * across the tabs. A weighted spacer below the host takes the remaining height.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.a01_N001
import com.jalnotec.core.localization.need_otp_withdraw
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.NeedSettingAlertDialog
import kotlinx.coroutines.delay

@Composable
fun WalletsRoute(
    navController: NavController,
    viewModel: WalletViewModel = hiltViewModel()
) {
    // Through the by delegate, each new localization value recomposes this route and reaches every
    // tab; collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val localization by viewModel.localization.collectAsStateWithLifecycle()

    WalletsRouteScreen(navController, viewModel, localization)
}


@Composable
fun WalletsRouteScreen(
    navController: NavController,
    viewModel: WalletViewModel,
    localization: Localization
) {
    // This controller only switches between the overview, spot and P2P tabs. The outer
    // navController is passed down for leaving the wallets area.
    val walletsNavHostController = rememberNavController()
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Switching tabs must go through walletsNavHostController; navigating to these routes with
        // the outer navController would not reach this host.
        NavHost(
            navController = walletsNavHostController,
            startDestination = WalletRoute.OVERVIEW.route
        ) {
            composable(route = WalletRoute.OVERVIEW.route) {
                WalletsOverviewScreen(navController = navController, viewModel = viewModel, localization = localization)
            }

            composable(route = WalletRoute.SPOT.route) {
                // Here localization is passed by position as the third argument, where the
                // overview call names it.
                WalletsSpotScreen(navController = navController, viewModel = viewModel, localization)
            }

            composable(route = WalletRoute.P2P.route) {
                WalletsP2PScreen(navController = navController, viewModel = viewModel, localization)
            }
        }
        // This spacer takes the leftover height below the NavHost.
        Spacer(modifier = Modifier.weight(1F))
    }
}
