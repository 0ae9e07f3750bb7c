package com.jalnotec.features.transaction.vnd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
fun VndDepositRoute(
    navController: NavController,
    model: VNDViewModel = hiltViewModel()
) {
    // Runs once when the route enters composition: only logged-in users get the checks and bank info
    LaunchedEffect(Unit) {
        val isLoggedIn = model.checkLogin()
        if (isLoggedIn) {
            model.checkSecurityCertification()
            model.viewBankModelInfoForDeposit()
        }
    }

    // Composed regardless of login and before the effect's calls have run, so the screen must
    // render without their results.
    VndDepositScreen(
        navController = navController,
        viewModel = model
    )
}
