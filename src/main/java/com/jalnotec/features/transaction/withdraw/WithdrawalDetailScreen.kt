/*
 * Drives a two-step withdrawal flow: a settings step where the user enters the destination and
 * verifies it, then a confirmation step. The whole screen sits inside a bottom drawer for QR
 * scanning, whose result is stored locally and also handed to the view model as the address. A
 * completion flag from the view model switches the step and is reset at once. A shared progress
 * flag drives a spinner, and view-model errors show a dialog that can send the user to login.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import kotlinx.coroutines.launch

@Composable
fun WithdrawalDetailScreen(navController: NavController, viewModel: WithdrawalDetailViewModel) {
    val localization = Vocabulary.localization

    viewModel.selectedCoinForTransaction.collectAsStateWithLifecycle()
    viewModel.walletInfoByWithdraw.collectAsStateWithLifecycle()
    val completedWithdraw = viewModel.completedWithdrawal.collectAsStateWithLifecycle()

    val progress = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val scannedQrDrawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
    val openScannedQrDrawer: () -> Unit = { scope.launch { scannedQrDrawerState.expand() } }
    val closeScannedQrDrawer: () -> Unit = { scope.launch { scannedQrDrawerState.close() } }
    // Step 0 shows the settings screen and step 1 shows the confirmation screen; no other value
    // renders content.
    val step = remember { mutableIntStateOf(0) }
    val qrScanned = remember { mutableStateOf("") }

    // A finished withdrawal moves the screen on to the confirmation step
    if (completedWithdraw.value) {
        // Resetting the flag stops this block from running again on every recomposition, while the
        // remembered step stays at 1.
        progress.value = false
        step.intValue = 1
        viewModel.resetCompletedWithdrawal()
    }
    // Enabled only while the drawer is expanded, so back closes the scanner first instead of
    // leaving the screen.
    BackHandler(scannedQrDrawerState.isExpanded) {
        closeScannedQrDrawer()
    }
    BottomScanQrDrawer(
        Modifier.fillMaxSize(),
        navController,
        localization,
        scannedQrDrawerState,
        { qr ->
            qrScanned.value = qr
            // The scanned text is also kept in qrScanned so the settings step can show it.
            viewModel.setAddressFromQr(qr)
            closeScannedQrDrawer()
        },
        {},
        closeScannedQrDrawer
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 14.dp, top = 6.dp, bottom = 6.dp, end = 19.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (step.intValue) {
                0 -> {
                    // The trailing lambda lets the settings step turn the spinner on or off; only
                    // a completed withdrawal turns it off here.
                    WithdrawDetailSettingScreen(
                        localization,
                        viewModel,
                        qrScanned.value,
                        onClickVerifyButton = WithdrawalDetailAddressValidator(viewModel),
                        onClickQrButton = { openScannedQrDrawer() }
                    ) { progress.value = it }
                }

                1 -> {
                    ConfirmWithdrawScreen(viewModel, localization) {
                        // With inclusive set to false, the home destination stays on the stack and
                        // everything above it is removed.
                        navController.popBackStack(
                            Destination.HOME.route,
                            inclusive = false
                        )
                    }
                }
            }
        }
    }
    CircularProgressBar(progress.value)
    val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
    if (vexkError.value.isError().value)
        VexkAlertDialog(
            "ERROR",
            vexkError.value.errorMessage(),
            {
                // For a login error, the user is set to guest and sent to the login screen; the
                // reset below runs for every dismissal.
                if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
                    vexkError.value.reset()
                    VexkApplication.setAuthorizedData("guest", "", "", isLogout = false)
                    navController.navigate(Destination.LOGIN.route)
                }
                vexkError.value.reset()
            }
        )
}
