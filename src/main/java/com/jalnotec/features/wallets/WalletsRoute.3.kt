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
        NavHost(
            navController = walletsNavHostController,
            startDestination = WalletRoute.OVERVIEW.route
        ) {
            composable(route = WalletRoute.OVERVIEW.route) {
                WalletsOverviewScreen(navController = navController, viewModel = viewModel, localization = localization)
            }

            composable(route = WalletRoute.SPOT.route) {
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

@Composable
fun WalletsOverviewScreen(
    navController: NavController,
    viewModel: WalletViewModel,
    localization: Localization
) {
    // checkLogin is called once when this screen is first composed and is not re-checked on
    // recomposition.
    var isLoginSuccess by remember { mutableStateOf(viewModel.checkLogin()) }
    var loadingProgressBar by remember { mutableStateOf(true) }
    var isEmptyList by remember { mutableStateOf(false) }
    var switchHideZeroOn by remember { mutableStateOf(false) }

    var balanceUnit by remember { mutableStateOf("BTC") }

    var needOtpForWithdraw by remember { mutableStateOf(false) }

    // Keyed on Unit, so this starts once and isLoginSuccess is read only then. The loop runs until
    // the screen leaves composition, refreshing every 5000 ms. balanceUnit is read on each pass,
    // so "BTC" gives the pair "BTC/USDT".
    LaunchedEffect(Unit) {
        if (isLoginSuccess) {
            while (true) {
                // Get total
                viewModel.totalAssetValue("$balanceUnit/USDT")
                viewModel.overviewDetailAccount(balanceUnit)
                delay(5000L)
            }
        }
    }

    val overviewTotalBalance = viewModel.overviewTotalBalance.collectAsStateWithLifecycle().value
    var overviewTotal by remember { mutableStateOf(EstimatedBalance()) }
    // This keeps the last non-null total, so a null emission leaves the previous figures on screen
    // instead of resetting to an empty EstimatedBalance.
    overviewTotalBalance?.let {
        overviewTotal = it
    }

    val detailList by viewModel.overviewDetailBalances.collectAsStateWithLifecycle()
    // A null list means no data has arrived yet, so the spinner stays. Any list, even an empty
    // one, ends loading.
    detailList?.let {
        loadingProgressBar = false
        isEmptyList = it.isEmpty()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
    ) {
        item {
            WalletsOverviewTotalItem(
                isLoginSuccess,
                overviewTotal,
                localization,
                viewModel,
                balanceUnit,
                navController,
                detailList,
                needOtpForWithdraw,
            )
        }

        item {
            HideZeroSwitchItem(localization, switchHideZeroOn)
        }

        item {
            BalanceListItems(loadingProgressBar, isEmptyList, detailList)
        }
    }

    // Need set OTP
    if (needOtpForWithdraw) {
        NeedSettingAlertDialog(
            localization,
            a01_N001(localization),
            need_otp_withdraw(localization),
            {
                // The flag is cleared before navigating so the dialog is not shown again on
                // return.
                needOtpForWithdraw = false
                navController.navigate(Destination.ACCOUNT_DOCUMENT_VERIFICATION.route)
            },
            remember(needOtpForWithdraw) { { needOtpForWithdraw = false } } // 透過 remember 和 needOtpForWithdraw 狀態，needOtpForWithdraw 狀態改變時，更新 onDismissRequest lambda 函數
        )
    }
}
