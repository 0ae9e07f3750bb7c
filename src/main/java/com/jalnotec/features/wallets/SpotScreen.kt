/*
 * Renders the spot wallet tab. SpotScreen holds screen-local state for login, loading, emptiness,
 * the balance unit and the dialog flag, collects the ViewModel's OTP, total-balance and
 * detail-list flows, and hands these holders to three LazyColumn items. A LaunchedEffect asks the
 * ViewModel for fresh balances, and the results come back through the flows, whose recomposition
 * updates totalAsset and the loading and empty flags. The withdraw button and the alert dialog
 * share needOtpForWithdraw: the button sets it and the dialog clears it on confirm or dismiss.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.A01_N001
import com.jalnotec.core.localization.need_otp_withdraw
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.WA_WI_030
import com.jalnotec.core.ui.AppButtonWithIcon
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.NeedSettingAlertDialog
import kotlinx.coroutines.delay

// Spot wallet screen: keeps the spot balance and login state, refreshes the balances
// periodically, and shows the balance list and the withdraw verification dialog.
@Composable
fun SpotScreen(
    navController: NavController,
    viewModel: WalletViewModel,
    localization: Localization,
) {
    val context = LocalContext.current
    // checkLogin runs only on the first composition because of remember, so a later login is not
    // reflected in this flag.
    val isLoginSuccess = remember { mutableStateOf(viewModel.checkLogin()) }
    val loadingProgressBar = remember { mutableStateOf(true) }
    val isEmptyList = remember { mutableStateOf(false) }
    // The polling loop reads this value on every pass, so a unit picked in the dropdown applies
    // from the next request: "BTC" builds the pair "BTC/USDT".
    val balanceUnit = remember{ mutableStateOf("BTC") }

    val isVerifiedOTP = viewModel.registeredOtp.collectAsStateWithLifecycle()
    // Spot
    val spotTotalBalance = viewModel.spotTotalBalance.collectAsStateWithLifecycle()
    val totalAsset = remember{ mutableStateOf(EstimatedBalance()) }

    // A null total leaves the previous estimate in place, which starts as an empty
    // EstimatedBalance().
    spotTotalBalance.value?.let {
        totalAsset.value = it.toEstimatedBalance()
    }

    // spotDetailList
    val detailList = viewModel.spotDetailBalanceList.collectAsStateWithLifecycle()
    val needOtpForWithdraw = remember{ mutableStateOf(false) }

    // Refresh the balances every 5 seconds while logged in
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so after this early return it does not restart when the
        // user logs in later on the same screen.
        if(!isLoginSuccess.value) { return@LaunchedEffect }

        // The loop ends only when SpotScreen leaves the composition; cancellation takes effect at
        // delay, its suspension point.
        while (true) {
            viewModel.spotTotalBalanceValue(balanceUnit.value +'/'+"USDT")
            viewModel.spotDetailBalances(balanceUnit.value +'/'+"USDT")
            delay(5000)
        }
    }

    // The loading flag moves only from true to false here; once a list has arrived, nothing in
    // this function turns the spinner back on.
    if(detailList.value != null) {
        loadingProgressBar.value = false
    }

    // A null list, meaning nothing loaded yet, counts as empty, so while waiting both isEmptyList
    // and loadingProgressBar are true.
    isEmptyList.value = detailList.value?.isEmpty() ?: true

    LazyColumn (modifier = Modifier
        .fillMaxWidth()
        .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
    ) {
        item {
            SpotScreenItem1(
                viewModel = viewModel,
                totalAsset = totalAsset,
                localization = localization,
                balanceUnit = balanceUnit,
                navController = navController
            )
        }
        item {
            SpotScreenItem2(
                localization = localization,
                navController = navController,
                isVerifiedOTP = isVerifiedOTP,
                needOtpForWithdraw = needOtpForWithdraw
            )
        }
        item {
            SpotScreenBody(
                loadingProgressBar = loadingProgressBar,
                isEmptyList = isEmptyList,
                navController = navController,
                localization = localization,
                detailList = detailList
            )
        }
    }

    // The confirm handler clears the flag before navigating, so the dialog is gone when the user
    // comes back to this screen.
    if (needOtpForWithdraw.value) {
        NeedSettingAlertDialog(
            localization = localization,
            title = A01_N001(localization),
            content = need_otp_withdraw(localization),
            onConfirmClick = {
                needOtpForWithdraw.value = false
                navController.navigate(Destination.ACCOUNT_DOCUMENT_VERIFICATION.route)
            },
            onDismissClick = { needOtpForWithdraw.value = false }
        )
    }
}

// Spot total in the chosen unit, with the unit dropdown and the deposit history button.
@Composable
private fun LazyItemScope.SpotScreenItem1(
    viewModel: WalletViewModel,
    totalAsset: MutableState<EstimatedBalance>,
    localization: Localization,
    balanceUnit: MutableState<String>,
    navController: NavController,
) {
    // Login state here comes from viewModel.loginResult, not from SpotScreen's remembered
    // isLoginSuccess, so the two can differ.
    OverviewTotalBalanceArea(
        localization = localization,
        whereOverview = false,
        isLoginSuccess = viewModel.loginResult.value,
        viewModel = viewModel,
        balance = totalAsset.value,
        balanceUnit = balanceUnit,
        onClickHistory = SpotHistoryDepositsNavigate(navController),
        onChangedBalanceDropdown = SpotBalanceUnitChange(balanceUnit)
    )
}

// Deposit and withdraw buttons; withdrawal without a registered OTP raises needOtpForWithdraw.
@Composable
private fun LazyItemScope.SpotScreenItem2(
    localization: Localization,
    navController: NavController,
    isVerifiedOTP: State<Boolean>,
    needOtpForWithdraw: MutableState<Boolean>,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        // Both buttons take weight 0.5, so they split the row equally, and their 3.dp inner
        // paddings leave a 6.dp gap.
        AppButtonWithIcon(
            icon = AppIcons.deposit,
            text = WA_DE_030(localization),
            backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            modifier = Modifier.padding(end = 3.dp).weight(0.5F),
            onClick = { navController.navigate(Destination.TRANSACTION_DEPOSIT.route) }
        )
        AppButtonWithIcon(
            icon = AppIcons.withdraw,
            text = WA_WI_030(localization),
            backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            modifier = Modifier.padding(start = 3.dp).weight(0.5F),
            onClick = {
                if (isVerifiedOTP.value) navController.navigate(Destination.TRANSACTION_WITHDRAW.route)
                else needOtpForWithdraw.value = true
            }
        )
    }
}
