/*
 * Draws a two-step VND deposit screen. Step 1 collects a bank and an amount, then takes the user
 * through a confirmation dialog and a code-entry dialog. Step 2 shows the deposit details that the
 * view model loads once the code is accepted. The view model exposes one-shot StateFlow flags such
 * as confirmedRequestCode and confirmedDepositInfo. The screen resets each flag as soon as it
 * reads it during composition, then updates its own remembered dialog and loading flags. The
 * normal order is requestVerificationCode (skipped on the OTP path), then checkVerificationCode,
 * then the switch to step 2, then viewDepositVndInfo; any error is shown in an alert.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.WA_DE_005
import com.jalnotec.core.localization.WA_DE_029
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.VerifyEditCodeDialog
import com.jalnotec.core.ui.VerifyTransactionForVndDialog
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes

@Composable
fun VndDepositScreen(navController: NavController, viewModel: VNDViewModel) {
    val localization = Vocabulary.localization

    // Step 1 is the entry form and step 2 is the result view. The only code that changes step is
    // the confirmedDepositInfo block, which sets it to 2.
    var step by remember { mutableIntStateOf(1) }

    // Keyed on Unit, so this runs once when the screen enters composition. It does not run again
    // on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.getEmail()
        viewModel.checkPreferenceInformation()
    }

    val userEmail by viewModel.userEmail.collectAsStateWithLifecycle()

    var selectedBank: BankModel? by remember { mutableStateOf(null) }
    // Starts false because selectedBank starts null. Only the bank-picker callback changes it, and
    // only ever to true.
    var isSelectedBank by remember { mutableStateOf(selectedBank != null) }
    // The amount is held in dong and starts at 200000. ableAmount therefore starts true, because
    // 200000 >= 200000.
    var depositAmount by remember { mutableStateOf(200000L) }
    var ableAmount by remember { mutableStateOf(depositAmount >= 200000L) }

    var isOpenVerifyDepositDialog by remember { mutableStateOf(false) }
    var isOpenEnterCodeDialog by remember { mutableStateOf(false) }
    var isLoadingConfirmRequest by remember { mutableStateOf(false) }
    val confirmedDepositInfo by viewModel.confirmedDepositInfo.collectAsStateWithLifecycle()
    var isLoadingConfirmDepositInfo by remember { mutableStateOf(false) }
    // The view model flag is reset before the local flags are set, so this block acts only once
    // per emission. It closes both dialogs, clears both loading flags and moves the screen to step
    // 2.
    if (confirmedDepositInfo) {
        viewModel.resetConfirmedDepositInfo()
        isLoadingConfirmDepositInfo = false
        isLoadingConfirmRequest = false
        isOpenVerifyDepositDialog = false
        isOpenEnterCodeDialog = false
        step = 2
    }

    val registeredOtp by viewModel.registeredOtp.collectAsStateWithLifecycle()
    val stateOtpForWithdraw by viewModel.stateOtpForWithdraw.collectAsStateWithLifecycle()
    val confirmedRequestCode by viewModel.confirmedRequestCode.collectAsStateWithLifecycle()
    val notConfirmedRequestCode by viewModel.notConfirmedRequestCode.collectAsStateWithLifecycle()
    // The code request was accepted, so the confirmation dialog is swapped for the code-entry
    // dialog.
    if (confirmedRequestCode) {
        viewModel.resetConfirmedRequestCode()
        isLoadingConfirmRequest = false
        isOpenVerifyDepositDialog = false
        isOpenEnterCodeDialog = true
    }
    // The code request was refused. The confirmation dialog stays open and its confirm button
    // becomes active again because the loading flag is cleared.
    if (notConfirmedRequestCode) {
        viewModel.resetNotConfirmedRequestCode()
        isLoadingConfirmRequest = false
        isOpenVerifyDepositDialog = true
        isOpenEnterCodeDialog = false
    }
    // Holds the latest text typed in the code-entry dialog, which is sent as verfy_no when the
    // code is confirmed.
    var verifiedCode by remember { mutableStateOf("") }

    val depositTransferCode by viewModel.depositTransferCode.collectAsStateWithLifecycle()
    val depositVndInfo by viewModel.depositVndInfo.collectAsStateWithLifecycle()
    // The key is a Boolean, so the effect runs on first composition (key false) and again when
    // step becomes 2. The non-empty check skips the call while no transfer code is held. The code
    // used is the value read when the effect starts.
    LaunchedEffect(key1 = step == 2) {
        if (depositTransferCode.isNotEmpty()) {
            viewModel.viewDepositVndInfo(depositTransferCode)
        }
    }

    // One scroll state is shared by the scrolling column of whichever step is shown.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (step) {
            1 -> {
                // weight(1f) gives the scrolling content all height left over, which keeps the
                // button column below it at the bottom of the screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VexkText(
                        text = WA_DE_005(localization),
                        type = VexkTextType.headlineWhite,
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // Choosing a bank stores it and marks the bank requirement as met. The stored
                    // bank later supplies the fee and the bank_cd.
                    DepositStep1(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        model = viewModel,
                        localization = localization,
                        onSelectedBank = {
                            selectedBank = it
                            isSelectedBank = true
                        }
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 30.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    // DepositStep2 reports a validity flag and an amount in thousands. For
                    // example, an entry of 500 becomes depositAmount 500000.
                    DepositStep2(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = viewModel,
                        localization = localization,
                        selectedBank = selectedBank,
                        onEditedAmount = { iO, amount ->
                            ableAmount = iO
                            depositAmount = amount * 1000
                        }
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 30.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    DepositStep3(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = viewModel,
                        localization = localization,
                        selectedBank = selectedBank
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The button is enabled only when a bank has been chosen and the amount is
                    // valid. This means a bank is always selected once the confirmation dialog can
                    // open.
                    val isEnabledButton = isSelectedBank && ableAmount
                    // The background colour follows the same enabled state. Clicking only opens
                    // the confirmation dialog; no request is sent yet.
                    AppButton(
                        modifier = Modifier.background(
                            if (isEnabledButton) MaterialTheme.colorScheme.onTertiary
                            else MaterialTheme.colorScheme.surface, vexkShapes.small
                        ),
                        text = WA_DE_030(localization),
                        color = textBlack,
                        isEnabledButton = isEnabledButton,
                        onClick = {
                            isOpenVerifyDepositDialog = true
                        }
                    )
                }
            }
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VexkText(
                        text = WA_DE_005(localization),
                        type = VexkTextType.headlineWhite,
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // Shows 0 until depositVndInfo has been loaded by viewDepositVndInfo.
                    DepositStep4(
                        modifier = Modifier.fillMaxWidth(),
                        localization = localization,
                        amount = depositVndInfo?.let { it.f04.toInt() } ?: 0
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    DepositStep5(
                        modifier = Modifier.fillMaxWidth(),
                        localization = localization,
                        model = depositVndInfo
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    // In step 2 this section is given no bank, unlike DepositStep3 in step 1.
                    DepositStep6(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = viewModel,
                        localization = localization,
                        selectedBank = null
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The final button leaves the screen by popping the back stack.
                    AppButton(
                        modifier = Modifier.background(
                            MaterialTheme.colorScheme.onTertiary, vexkShapes.small
                        ),
                        text = WA_DE_029(localization),
                        color = textBlack,
                        isEnabledButton = true,
                        onClick = {
                            navController.popBackStack()
                        }
                    )
                }
            }
        }
    }

    if (isOpenVerifyDepositDialog) {
        // Fee example: an f03 of "1.5" gives 1.5 / 100 = 0.015. On the OTP path the confirm button
        // is always active. Otherwise the button is inactive while a code request is loading.
        VerifyTransactionForVndDialog(
            resultMoney = depositAmount,
            // The bank fee is a percentage string; without a selected bank 3% is assumed
            fee = selectedBank?.let { it.f03.toDouble() / 100.0 } ?: 0.03,
            isForTransfer = false,
            isConfirmButtonActive = (stateOtpForWithdraw && registeredOtp) || !isLoadingConfirmRequest,
            onClickConfirm = {
                if (stateOtpForWithdraw && registeredOtp) {
                    // When withdraw OTP is enabled and registered, no code is requested. The
                    // screen goes straight to the code-entry dialog.
                    isOpenVerifyDepositDialog = false
                    isOpenEnterCodeDialog = true
                } else {
                    // The loading flag disables the confirm button until the view model reports
                    // confirmedRequestCode or notConfirmedRequestCode. The request uses channel
                    // "E", the same channel checkVerificationCode uses off the OTP path.
                    isLoadingConfirmRequest = true
                    viewModel.requestVerificationCode(
                        verfy_cd = "42",
                        verfy_chnl_tp = "E"
                    )
                }
            },
            onDismiss = {
                isOpenVerifyDepositDialog = false
            }
        )
    }
    if (isOpenEnterCodeDialog) {
        // enterVerifyBySMS and the channel and OTP fields below all use the same OTP-path test, so
        // the dialog mode and the request always agree.
        VerifyEditCodeDialog(
            email = userEmail,
            enterVerifyBySMS = stateOtpForWithdraw && registeredOtp,
            isConfirmButtonActive = !isLoadingConfirmDepositInfo,
            verifiedAtForEasyCharge = false,
            onCodeChange = {
                verifiedCode = it
            },
            onConfirmCode = {
                isLoadingConfirmDepositInfo = true
                selectedBank?.let {
                    // The loading flag set above stays on until the view model reports
                    // confirmedDepositInfo or the dialog is dismissed. Success then moves the
                    // screen to step 2.
                    viewModel.checkVerificationCode(
                        verfy_cd = "42",
                        verfy_no = verifiedCode,
                        verfy_chnl_tp = if (stateOtpForWithdraw && registeredOtp) "O" else "E",
                        bank_cd = it.f01,
                        otam_otp_cnf_yn = if (stateOtpForWithdraw && registeredOtp) "Y" else "N"
                    )
                }
            },
            onDismiss = {
                isLoadingConfirmDepositInfo = false
                isOpenEnterCodeDialog = false
            }
        )
    }

    val vexkError by viewModel.vexkError.collectAsStateWithLifecycle()
    // The alert stays up as long as isError() holds. Confirming it clears the deposit loading flag
    // so the code dialog can be used again.
    if (vexkError.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            message = vexkError.errorMessage(),
            onConfirm = {
                isLoadingConfirmDepositInfo = false
                if (vexkError.type == VexkErrorType.NEED_LOGIN) {
                    // A NEED_LOGIN error resets the error, stores guest authorization data and
                    // opens the login route. The reset after this block runs for every error type.
                    vexkError.reset()
                    VexkApplication.setAuthorizedData("guest", "", "", null, false)
                    navController.navigate(Destination.LOGIN.route)
                }
                vexkError.reset()
            }
        )
    }
}
