package com.jalnotec.features.transaction.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

// Route that loads the withdrawal detail view model, checks login and security certification,
// and hands off to the screen.
@Composable
fun WithdrawalDetailRoute(
    navController: NavController,
    model: WithdrawalDetailViewModel = hiltViewModel()
) {
    // Keyed on Unit, so these checks run once on entering composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // Without login, leave before loading the coin or checking certification.
        if (!model.checkLogin()) { navController.popBackStack(); return@LaunchedEffect }
        model.getSelectedCoinForTransaction_2()
        model.checkSecurityCertification()
    }
    WithdrawalDetailScreen(
        navController = navController,
        viewModel = model
    )
}
