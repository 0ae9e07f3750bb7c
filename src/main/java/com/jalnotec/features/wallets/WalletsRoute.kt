/*
 * Builds the wallet screens and keeps their data current. WalletsRoute runs a one-time startup
 * step, then draws WalletScreen, which places the tab row, sends system back to home and shows the
 * view model's error dialog. The overview screen asks for the total and per-account balances every
 * 5 seconds and keeps some screen state in remembered values shared with its child composables:
 * the login flag, loading and empty flags, the hide-zero switch, the balance unit and the
 * OTP-needed flag. The balance rows are filtered by that switch and drawn in the chosen unit.
 */
package com.jalnotec.features.wallets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.currentRoute
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.features.main.MainActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.domain.model.asset.OverviewDetailBalance
import com.jalnotec.core.localization.A01_N001
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.need_otp_withdraw
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.AssetListItem
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.HideZeroBalanceWallet
import com.jalnotec.core.ui.NeedSettingAlertDialog
import kotlinx.coroutines.delay

// Route entry point and wallet screen: back navigation, the security check and error dialogs.
@Composable
fun WalletsRoute(
    navController: NavController,
    model: WalletViewModel = hiltViewModel()
) {
    // Keyed on Unit, this runs once when the route enters composition, not on every recomposition;
    // closeAllClient is always called before the security check starts.
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
        model.checkSecurityCertification()
    }
    WalletScreen(navController = navController, viewModel = model)
}

@Composable
fun WalletScreen(
    navController: NavController,
    viewModel: WalletViewModel
) {
    val context = LocalContext.current
    val localization = Vocabulary.localization

    // Back goes to HOME only while WALLETS is the current route; on other routes this handler is
    // disabled, so back is handled elsewhere.
    BackHandler(enabled = currentRoute(navController) == Destination.WALLETS.route) {
        navController.navigate(Destination.HOME.route)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletsTabRow(
            navController = navController,
            viewModel = viewModel,
            currentContext = context,
            localization = localization
        )
    }

    // The dialog is only composed while isError().value is true; a dismissal always calls reset().
    val vexkError by viewModel.vexkError.collectAsStateWithLifecycle()
    if (vexkError.isError().value)
        VexkAlertDialog(
            title = "ERROR",
            message = vexkError.errorMessage()
        ) {
            // A NEED_LOGIN dismissal switches to guest authorization and opens the login route;
            // other error types only run the final reset().
            if (vexkError.type == VexkErrorType.NEED_LOGIN) {
                vexkError.reset()
                VexkApplication.setAuthorizedData(
                    "guest",
                    "",
                    "",
                    isLogout = false
                )
                navController.navigate(Destination.LOGIN.route)
            }
            vexkError.reset()
        }
}

@Composable
fun WalletsOverviewScreen(
    navController: NavController,
    viewModel: WalletViewModel,
    localization: Localization
) {
    // checkLogin() is read once, on first composition; if the login state changes later, polling
    // will not start or stop until this screen is composed again.
    val isLoginSuccess = remember { mutableStateOf(viewModel.checkLogin()) }
    var loadingProgressBar by remember { mutableStateOf(true) }
    var isEmptyList by remember { mutableStateOf(false) }
    val switchHideZeroOn = remember { mutableStateOf(false) }

    val balanceUnit = remember { mutableStateOf("BTC") }

    val needOtpForWithdraw = remember { mutableStateOf(false) }

    // The loop ends when the screen leaves composition, because cancelling the effect's coroutine
    // stops it at delay(). It reads balanceUnit.value on each pass, so a changed unit applies at
    // the next poll. Example: with "BTC" it requests the "BTC/USDT" total and the "BTC" detail.
    LaunchedEffect(Unit) {
        if (isLoginSuccess.value) {
            while (true) {
                // Get total
                viewModel.totalAssetValue("${balanceUnit.value}/USDT")
                viewModel.overviewDetailAccount(balanceUnit.value)
                delay(5000L)
            }
        }
    }

    val overviewTotalBalance = viewModel.overviewTotalBalance.collectAsStateWithLifecycle().value
    val overviewTotal = remember { mutableStateOf(EstimatedBalance()) }
    // A null emission leaves the last total in place, so the screen starts from EstimatedBalance()
    // and never shows a blank total after a value has arrived.
    overviewTotalBalance?.let {
        overviewTotal.value = it
    }

    val detailList = viewModel.overviewDetailBalances.collectAsStateWithLifecycle()
    // The first non-null list hides the spinner for good, because nothing sets loadingProgressBar
    // back to true. isEmptyList is taken from the unfiltered list.
    detailList.value?.let {
        loadingProgressBar = false
        isEmptyList = it.isEmpty()
    }

    // The whole balance list is built inside one item, so all of its rows are composed together
    // rather than lazily.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
    ) {
        item {
            OverviewScreenBody(
                navController,
                isLoginSuccess,
                localization,
                overviewTotal,
                balanceUnit,
                viewModel,
                detailList,
                needOtpForWithdraw,
            )
        }

        item {
            HideZeroSwitchItem(localization, switchHideZeroOn)
        }

        item {
            BalanceListItems(loadingProgressBar, isEmptyList, detailList.value, balanceUnit.value, switchHideZeroOn.value)
        }
    }

    // Need set OTP
    if (needOtpForWithdraw.value) {
        // The confirm action clears the flag before it opens account document verification, so the
        // dialog is gone when the user comes back. The dismiss action only clears the flag.
        NeedSettingAlertDialog(
            localization,
            A01_N001(localization),
            need_otp_withdraw(localization),
            {
                needOtpForWithdraw.value = false
                navController.navigate(Destination.ACCOUNT_DOCUMENT_VERIFICATION.route)
            },
            remember(needOtpForWithdraw) { { needOtpForWithdraw.value = false } } // 透過 remember 和 needOtpForWithdraw 狀態，needOtpForWithdraw 狀態改變時，更新 onDismissRequest lambda 函數
        )
    }
}

// Hide-zero switch of the overview; the switch writes its state through HideZeroSwitchHandler.
@Composable
private fun HideZeroSwitchItem(localization: Localization, switchHideZeroOn: MutableState<Boolean>) {
    // isChecked and the handler use the same MutableState that BalanceListItems filters on, so a
    // toggle shows up in the list on the next recomposition.
    HideZeroBalanceWallet(
        localization = localization,
        isChecked = switchHideZeroOn.value,
        onChecked = HideZeroSwitchHandler(switchHideZeroOn)
    )
}

// Per-account balances of the overview: a spinner while loading, then the empty image or one row
// per account in the chosen unit, less the zero ones while the hide-zero switch is on.
@Composable
private fun BalanceListItems(
    loadingProgressBar: Boolean,
    isEmptyList: Boolean,
    detailList: List<OverviewDetailBalance>?,
    balanceUnit: String,
    isHideZeroBalance: Boolean
) {
    // The spinner is given the flag itself rather than being wrapped in an if, so it is composed
    // in every state.
    CircularProgressBar(loadingProgressBar)
    if (!loadingProgressBar) {
        // Only a list that is empty before filtering shows the image. If every row is zero and the
        // switch is on, nothing is drawn here. f04 values such as "0.00" parse to 0.0 and are
        // hidden, while text that does not parse gives null and stays visible.
        if (isEmptyList) {
            Image(painterResource(AppIcons.empty.id), null)
        } else {
            // With the hide-zero switch on, an account whose balance (f04) is exactly 0 is left out.
            detailList?.filter { !isHideZeroBalance || it.f04.toDoubleOrNull() != 0.0 }?.forEach { balance ->
                AssetListItem(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    detailBalance = balance,
                    baseCurrency = balanceUnit
                )
            }
        }
    }
}
