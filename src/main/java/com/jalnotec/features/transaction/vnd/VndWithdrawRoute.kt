/*
 * Builds a two-step VND withdrawal screen in Compose on top of VNDViewModel. Step 1 collects a
 * bank, account number and name, prefilled from a saved account, and asks the ViewModel to verify
 * them. Step 2 collects an amount in thousands of VND and opens a chain of dialogs: a transaction
 * summary, then code entry, then a completion dialog. The ViewModel reports each outcome through a
 * boolean StateFlow that acts as a one-shot event: the screen reads the flag during composition,
 * calls its reset method and sets local dialog and loading flags. Errors from vexkError show an
 * alert, and a NEED_LOGIN error switches to a guest session and navigates to login.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.jalnotec.vexk.R
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_SP_11_N008
import com.jalnotec.core.localization.WA_DE_006
import com.jalnotec.core.localization.WA_DE_007
import com.jalnotec.core.localization.WA_DE_010
import com.jalnotec.core.localization.WA_WI_001
import com.jalnotec.core.localization.WA_WI_005
import com.jalnotec.core.localization.WA_WI_008
import com.jalnotec.core.localization.WA_WI_009
import com.jalnotec.core.localization.WA_WI_010
import com.jalnotec.core.localization.WA_WI_011
import com.jalnotec.core.localization.WA_WI_012
import com.jalnotec.core.localization.WA_WI_017
import com.jalnotec.core.localization.WA_WI_018
import com.jalnotec.core.localization.WA_WI_019
import com.jalnotec.core.localization.WA_WI_020
import com.jalnotec.core.localization.WA_WI_021
import com.jalnotec.core.localization.WA_WI_025
import com.jalnotec.core.localization.WA_WI_030
import com.jalnotec.core.localization.WA_WI_031
import com.jalnotec.core.localization.WA_WI_035
import com.jalnotec.core.localization.WA_WI_036
import com.jalnotec.core.localization.common_enter_account_number
import com.jalnotec.core.localization.common_enter_name
import com.jalnotec.core.localization.common_max
import com.jalnotec.core.localization.common_verify
import com.jalnotec.core.localization.transaction_vnd_withdraw_notice8
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonWithIcon2
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CompletedWithdrawForVndDialog
import com.jalnotec.core.ui.EditVndAmount
import com.jalnotec.core.ui.EnterAccountNumberNameForVndWithdraw
import com.jalnotec.core.ui.SelectBankForVnd
import com.jalnotec.core.ui.VerifyAccountForVndDialog
import com.jalnotec.core.ui.VerifyEditCodeDialog
import com.jalnotec.core.ui.VerifyTransactionForVndDialog
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM

/**
 * Entry composable: on first composition it loads the bank info for withdrawal, but only when
 * checkLogin returns true, and then hands the ViewModel to the screen. The hiltViewModel default
 * supplies a ViewModel scoped to the navigation entry unless the caller passes one.
 */
@Composable
fun VndWithdrawRoute(
    navController: NavController,
    model: VNDViewModel = hiltViewModel()
) {
    // Keyed on Unit, so this runs once when the route enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (model.checkLogin()) {
            model.viewBankModelInfoForWithdraw()
        }
    }
    // The screen gets the same ViewModel instance, so state loaded by the effect above is what the
    // screen collects.
    VndWithdrawScreen(navController, model)
}

/**
 * Keeps all UI state for the flow in remembered locals and drives it from ViewModel events.
 * withdrawStep chooses the layout, and the dialogs are drawn after the main column, so each one
 * shows whatever the current step is.
 */
@Composable
fun VndWithdrawScreen(
    navController: NavController,
    viewModel: VNDViewModel
) {
    val localization = Vocabulary.localization

    // 1 draws the bank account form and 2 the amount form. Only the verified-account event below
    // sets it to 2, and any other value draws nothing inside the column.
    val withdrawStep = remember { mutableIntStateOf(1) }

    // Runs once. It loads the email shown in the code dialog, the preference data and the user's
    // saved VND bank account, which WithdrawStep1 uses to prefill its fields.
    LaunchedEffect(key1 = Unit)  {
        viewModel.getEmail()
        viewModel.checkPreferenceInformation()
        viewModel.viewVndBankAccountForUser()
    }

    val userEmail = viewModel.userEmail.collectAsStateWithLifecycle()
    // Local copy of the bank picked in step 1, used for the verify request. Step 2 reads the
    // ViewModel's own selectedBankModel instead.
    val selectedBankModel = remember { mutableStateOf<BankModel?>(null) }
    // The initializer runs once while selectedBankModel is still null, so this starts false; only
    // onSelectedBank sets it to true.
    val isSelectedBank = remember { mutableStateOf(selectedBankModel.value != null) }
    val accountNumber = remember { mutableStateOf("") }
    val accountName = remember { mutableStateOf("") }
    // Amount in whole VND, kept as the edited thousands value times 1000. It starts at 1,000 to
    // match WithdrawStep3's starting editAmount of 1.
    val withdrawAmount = remember { mutableStateOf(1_000L) }
    // Evaluated only at first composition: 1,000 >= 1,000, so the step 2 button starts enabled
    // until the first edit replaces this value with the ViewModel's verdict.
    val allowedWithdraw = remember { mutableStateOf(withdrawAmount.value >= 1_000L) }
    val isLoadingConfirmWithdrawInfo = remember { mutableStateOf(false) }
    val isShowVerifyAccount = remember { mutableStateOf(false) }
    val isLoadingVerifyAccount = remember { mutableStateOf(false) }
    val isShowVerifyTransactionInfo = remember { mutableStateOf(false) }
    val isShowVerifyEditCode = remember { mutableStateOf(false) }
    val isLoadingConfirmRequest = remember { mutableStateOf(false) }
    val verifiedCode = remember { mutableStateOf("") }
    val enabledVerifyingCode = remember { mutableStateOf(true) }
    // 0 makes the code dialog check with "E" and show a non-external dialog; 1 checks with "O" and
    // sets isExternalType.
    val verifyForSendType = remember { mutableIntStateOf(0) }

    // Confirmed request code
    val stateOtpForWithdraw = viewModel.stateOtpForWithdraw.collectAsStateWithLifecycle()
    // Each event flag below is handled the same way. When the flag is true, its reset call clears
    // it in the ViewModel so the block does not run again on every recomposition, and then local
    // flags are set. Here a successful code request closes the summary dialog and opens the code
    // entry dialog.
    val confirmedRequestCode = viewModel.confirmedRequestCode.collectAsStateWithLifecycle()
    val notConfirmedRequestCode = viewModel.notConfirmedRequestCode.collectAsStateWithLifecycle()
    if (confirmedRequestCode.value) {
        viewModel.resetConfirmedRequestCode()
        isLoadingConfirmRequest.value = false
        isShowVerifyTransactionInfo.value = false
        isShowVerifyEditCode.value = true
    }
    // A refused code request closes both dialogs and ends the loading state, which leaves the user
    // on the amount form.
    if (notConfirmedRequestCode.value) {
        viewModel.resetNotConfirmedRequestCode()
        isLoadingConfirmRequest.value = false
        isShowVerifyTransactionInfo.value = false
        isShowVerifyEditCode.value = false
    }

    val confirmedVerifiedEmailCode = viewModel.confirmedVerifiedEmailCode.collectAsStateWithLifecycle()
    val notConfirmedVerifiedEmailCode = viewModel.notConfirmedVerifiedEmailCode.collectAsStateWithLifecycle()
    // After the first code check succeeds, the code dialog is reopened with a blank code and
    // verifyForSendType 1, so the next submit checks with "O".
    if (confirmedVerifiedEmailCode.value) {
        viewModel.resetConfirmedVerifiedEmailCode()
        verifiedCode.value = ""
        enabledVerifyingCode.value = true
        verifyForSendType.intValue = 1
        isLoadingConfirmWithdrawInfo.value = false
        isShowVerifyEditCode.value = true
    }
    // A failed first check keeps type 0 and clears the entered code, so the user retries with "E".
    if (notConfirmedVerifiedEmailCode.value) {
        viewModel.resetNotConfirmedVerifiedEmailCode()
        verifiedCode.value = ""
        enabledVerifyingCode.value = true
        verifyForSendType.intValue = 0
        isLoadingConfirmWithdrawInfo.value = false
        isShowVerifyEditCode.value = true
    }

    val verifiedWithdrawBankAccount = viewModel.verifiedWithdrawBankAccount.collectAsStateWithLifecycle()
    val isVerifiedWithdrawBankAccount = viewModel.isVerifiedWithdrawBankAccount.collectAsStateWithLifecycle()
    val isNotVerifiedWithdrawBankAccount = viewModel.isNotVerifiedWithdrawBankAccount.collectAsStateWithLifecycle()
    val withdrawVndInfo = viewModel.withdrawVndInfo.collectAsStateWithLifecycle()

    val confirmedWithdrawVndInfo = viewModel.confirmedWithdrawVndInfo.collectAsStateWithLifecycle()
    val notConfirmedWithdrawVndInfo = viewModel.notConfirmedWithdrawVndInfo.collectAsStateWithLifecycle()
    // Controls the completion dialog. Only the confirmedWithdrawVndInfo event sets it, and any of
    // that dialog's buttons clears it.
    val isCompletedWithdrawVndInfo = remember { mutableStateOf(false) }
    // Final success resets all verification state to its starting values (blank code, type 0,
    // nothing loading), closes the summary and code dialogs and opens the completion dialog.
    if (confirmedWithdrawVndInfo.value) {
        verifiedCode.value = ""
        enabledVerifyingCode.value = true
        verifyForSendType.intValue = 0
        viewModel.resetConfirmedWithdrawVndInfo()
        isLoadingConfirmWithdrawInfo.value = false
        isLoadingConfirmRequest.value = false
        isShowVerifyTransactionInfo.value = false
        isShowVerifyEditCode.value = false
        isCompletedWithdrawVndInfo.value = true
    }
    // Final failure keeps the code dialog open with its current type and entered code, so the user
    // can submit again.
    if (notConfirmedWithdrawVndInfo.value) {
        viewModel.resetNotConfirmedWithdrawVndInfo()
        isLoadingConfirmWithdrawInfo.value = false
        isLoadingConfirmRequest.value = false
        isShowVerifyTransactionInfo.value = false
        isShowVerifyEditCode.value = true
        isCompletedWithdrawVndInfo.value = false
    }
    // A failed account check ends the verify button's loading state and opens
    // VerifyAccountForVndDialog, and the user stays on step 1.
    if (isNotVerifiedWithdrawBankAccount.value) {
        isLoadingVerifyAccount.value = false
        isShowVerifyAccount.value = true
        viewModel.resetIsNotVerifiedWithdrawBankAccount()
    }
    // A successful account check is the only path to step 2.
    if (isVerifiedWithdrawBankAccount.value) {
        isLoadingVerifyAccount.value = false
        isShowVerifyAccount.value = false
        viewModel.resetIsVerifiedWithdrawBankAccount()
        withdrawStep.intValue = 2
    }

    // One scroll state is remembered here and shared by both steps' scrolling columns, so the
    // scroll offset carries over when the step changes.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 14.dp,
                top = 6.dp,
                end = 19.dp,
                bottom = 6.dp,
            )
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Exactly one branch renders per step. Each branch pairs a weighted scrolling column with
        // a bottom column that holds the action button.
        when(withdrawStep.intValue) {
            1 -> {
                // weight(1f) gives the scrolling content the remaining height, which keeps the
                // button column below it at the bottom of the screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState),
                ) {
                    VexkText(
                        type = VexkTextType.headlineWhite,
                        text = WA_WI_005(localization),
                    )

                    Spacer(modifier = Modifier.height(15.dp))

                    // Step 1 keeps its own field text but reports every change upward, so the
                    // parent holds the values that the verify button sends.
                    WithdrawStep1(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        model = viewModel,
                        localization = localization,
                        accountNumber = accountNumber.value,
                        accountName = accountName.value,
                        onSelectedBank = { selectedItem ->
                            selectedBankModel.value = selectedItem
                            isSelectedBank.value = true
                        },
                        onAccountNumber = { accountNumber.value = it },
                        onAccountName = { accountName.value = it }
                    )

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 30.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    WithdrawStep2Notice(
                        modifier = Modifier
                            .fillMaxWidth(),
                        model = viewModel,
                        localization = localization,
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                ) {
                    // Verification is offered only when a bank has been picked and both fields are
                    // non-empty. Text made only of spaces counts as content.
                    val isVerifyingAccount = isSelectedBank.value &&
                            (accountNumber.value.length > 0) &&
                            (accountName.value.length > 0)
                    // Disabled while a verify request is in flight, so repeated taps do not send
                    // duplicate requests. Either verify event clears the loading flag.
                    AppButton(
                        modifier = Modifier
                            .background(
                                if (isVerifyingAccount) {
                                    MaterialTheme.colorScheme.onTertiary
                                } else {
                                    MaterialTheme.colorScheme.surface
                                },
                                vexkShapes.small
                            ),
                        onClick = {
                            selectedBankModel.value?.let { bank ->
                                isLoadingVerifyAccount.value = true
                                // Runs only if a bank is selected. The BankModel and its f01 are
                                // passed as separate arguments.
                                viewModel.verifyWithdrawVndBankAccount(
                                    bank,
                                    bank.f01,
                                    accountNumber.value,
                                    accountName.value
                                )
                            }
                        },
                        text = common_verify(localization),
                        color = textBlack,
                        enabled = isVerifyingAccount && !isLoadingVerifyAccount.value
                    )
                }
            }
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState),
                ) {
                    VexkText(
                        type = VexkTextType.headlineWhite,
                        text = WA_WI_005(localization)
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    // onEditedAmount delivers the ViewModel's verdict and the amount in thousands.
                    // For example, 250 is stored in withdrawAmount as 250,000.
                    WithdrawStep3(
                        modifier = Modifier
                            .fillMaxWidth(),
                        model = viewModel,
                        localization = localization,
                        onEditedAmount = { enabled, newAmount ->
                            allowedWithdraw.value = enabled
                            // the edited amount is in thousands of VND
                            withdrawAmount.value = newAmount * 1000
                        }
                    )

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 30.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    WithdrawStep4Notice(
                        modifier = Modifier
                            .fillMaxWidth(),
                        model = viewModel,
                        localization = localization,
                    )

                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                ) {
                    // Opens the summary dialog. It is enabled only while the last edited amount
                    // passed verifyingWithdrawAmount.
                    AppButton(
                        modifier = Modifier
                            .background(
                                if (allowedWithdraw.value) {
                                    MaterialTheme.colorScheme.onTertiary
                                } else {
                                    MaterialTheme.colorScheme.surface
                                },
                                vexkShapes.small
                            ),
                        onClick = {
                            isShowVerifyTransactionInfo.value = true
                        },
                        enabled = allowedWithdraw.value,
                        text = WA_WI_030(localization),
                        color = textBlack,
                    )
                }
            }
        }
    }

    //// Dialogs
    when {
        // All three callbacks only close the dialog; none of them starts a new verification.
        isShowVerifyAccount.value -> {
            VerifyAccountForVndDialog(
                onDismiss = { isShowVerifyAccount.value = false },
                onConfirm = { isShowVerifyAccount.value = false },
                onCancel = { isShowVerifyAccount.value = false }
            )
        }
    }

    when {
        // The summary's confirm marks the request as loading and asks for a code with "41" and
        // "E". The outcome arrives through confirmedRequestCode or notConfirmedRequestCode above.
        // verifyingEnabled stays true while stateOtpForWithdraw is true, even when a request is
        // loading.
        isShowVerifyTransactionInfo.value -> {
            // The rate is passed as a fraction (0.012 is 1.2%). It is the rate that
            // WithdrawStep4Notice shows: the verified bank's f03, else the ViewModel's feeWithdraw.
            VerifyTransactionForVndDialog(
                amount = withdrawAmount.value,
                feeRate = (viewModel.selectedBankModel.value?.f03?.toDoubleOrNull() ?: viewModel.feeWithdraw) / 100,
                isWithdraw = true,
                confirmationAllowed = true,
                verifyingEnabled = stateOtpForWithdraw.value || !isLoadingConfirmRequest.value,
                onVerify = {
                    isLoadingConfirmRequest.value = true
                    viewModel.requestVerificationCode("41", "E")
                },
                onCancel = {
                    isShowVerifyTransactionInfo.value = false
                }
            )
        }
    }

    when {
        isShowVerifyEditCode.value -> {
            // The same dialog serves both code rounds. confirmEnabled goes false while a check is
            // loading. Cancel clears only the loading flag and hides the dialog, and leaves
            // verifyForSendType and the entered code as they were.
            VerifyEditCodeDialog(
                email = userEmail.value,
                isExternalType = verifyForSendType.intValue != 0,
                confirmEnabled = !isLoadingConfirmWithdrawInfo.value,
                verifyingEnabled = enabledVerifyingCode.value,
                onTextChange = { verifiedCode.value = it },
                onVerify = {
                    isLoadingConfirmWithdrawInfo.value = true
                    when (verifyForSendType.intValue) {
                        // Both rounds pass "41" and the text typed so far; only the last argument
                        // changes between rounds.
                        0 -> viewModel.checkVerificationCode("41", verifiedCode.value, "E")
                        1 -> viewModel.checkVerificationCode("41", verifiedCode.value, "O")
                    }
                },
                onCancel = {
                    isLoadingConfirmWithdrawInfo.value = false
                    isShowVerifyEditCode.value = false
                }
            )
        }
    }

    when {
        isCompletedWithdrawVndInfo.value -> {
            // Every button closes the dialog and pops this screen off the back stack.
            CompletedWithdrawForVndDialog(
                onClickViewHistory =  {
                    isCompletedWithdrawVndInfo.value = false
                    navController.popBackStack()
                },
                onClickTransaction = {
                    isCompletedWithdrawVndInfo.value = false
                    navController.popBackStack()
                },
                onConfirm = {
                    isCompletedWithdrawVndInfo.value = false
                    navController.popBackStack()
                },
            )
        }
    }

    //// ERROR
    val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
    // The alert shows whenever the error holder reports an error, and every confirm calls reset on
    // it.
    if (vexkError.value.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            content = vexkError.value.errorMessage(),
            onConfirm = {
                if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
                    // For NEED_LOGIN the session is replaced with guest data and the login route
                    // is pushed. After that, reset is called again for every error type.
                    vexkError.value.reset()
                    VexkApplication.setAuthorizedData("guest", "", "", null, false)
                    navController.navigate(Destination.LOGIN.route)
                }
                vexkError.value.reset()
            }
        )
    }
}

/**
 * Form for the bank, account number and name. Field text lives in local state that is seeded once
 * from the parent's values, and every edit and every prefill is sent back through the callbacks.
 * enabled defaults to true and is only passed on to SelectBankForVnd.
 */
@Composable
private fun WithdrawStep1(
    modifier: Modifier = Modifier,
    model: VNDViewModel,
    localization: Localization,
    accountNumber: String,
    accountName: String,
    enabled: Boolean = true,
    onSelectedBank: (BankModel) -> Unit,
    onAccountNumber: (String) -> Unit,
    onAccountName: (String) -> Unit
) {
    val userBankAccount = model.userBankAccount.collectAsStateWithLifecycle()
    val bankList = model.bankList.collectAsStateWithLifecycle()

    // -1 means no bank is chosen. Either the prefill below or the user's pick sets it.
    val selectedBankIndex = remember { mutableStateOf(-1) }

    // remember captures the parameter only on first composition. Later changes from the parent do
    // not reach this field; only the saved-account prefill and typing change it.
    val tempAccountNumber = remember { mutableStateOf(accountNumber) }
    val tempAccountName = remember { mutableStateOf(accountName) }

    // While a saved account exists, each change of the saved account or bank list reapplies the
    // saved bank, account number and name, and reports them to the parent.
    LaunchedEffect(userBankAccount.value, bankList.value) {
        if (userBankAccount.value != null) {
            // Every bank whose f01 equals the saved account's f01 is reported, so with duplicates
            // the last match sets the index. With a null list or no match the index is left as it
            // was, but the number and name are still filled in.
            bankList.value?.forEachIndexed { index, bankModel ->
                if (bankModel.f01 == userBankAccount.value!!.f01) {
                    selectedBankIndex.value = index
                    onSelectedBank(bankModel)
                }
            }
            tempAccountNumber.value = userBankAccount.value!!.f02
            onAccountNumber(tempAccountNumber.value)
            tempAccountName.value = userBankAccount.value!!.f03
            onAccountName(tempAccountName.value)
        }
    }

    Column(
        modifier = modifier,
    ) {
        /// Notice
        Row(
            modifier = Modifier
                .padding(vertical = 5.dp),
        ){
            // The WA_WI_001 text is followed by the step number 1; WithdrawStep3 uses the same
            // label pattern.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = WA_WI_001(localization) + "1 : ",
                color = MaterialTheme.colorScheme.onTertiary,
            )

            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = WA_DE_006(localization),
            )
        }

        Column(
            modifier = Modifier
                .padding(vertical = 10.dp),
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_DE_007(localization).uppercase()
            )

            // Selection is reported to the parent as the BankModel itself, while the index stays
            // local so the picker can mark the chosen item.
            SelectBankForVnd(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                localization = localization,
                enabled = enabled,
                items = bankList.value,
                selectedIndex = selectedBankIndex.value,
                onItemSelected = { index, selectedItem ->
                    selectedBankIndex.value = index
                    onSelectedBank(selectedItem)
                }
            )
        }

        Column(
            modifier = Modifier
                .padding(vertical = 10.dp),
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_WI_031(localization).uppercase()
            )

            // The decimal keyboard only changes the soft keyboard shown; the typed value is passed
            // up without any filtering here.
            EnterAccountNumberNameForVndWithdraw(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                value = tempAccountNumber.value,
                onValueChange = {
                    tempAccountNumber.value = it
                    onAccountNumber(tempAccountNumber.value)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal
                ),
                placeholder = common_enter_account_number(localization)
            )
        }

        Column(
            modifier = Modifier
                .padding(vertical = 10.dp),
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_WI_008(localization)
            )

            EnterAccountNumberNameForVndWithdraw(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                value = tempAccountName.value,
                onValueChange = {
                    tempAccountName.value = it
                    onAccountName(tempAccountName.value)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                placeholder = common_enter_name(localization)
            )
        }
    }
}


/**
 * Static notice texts shown under the step 1 form; nothing in them depends on state.
 */
@Composable
private fun WithdrawStep2Notice(
    modifier: Modifier = Modifier,
    model: VNDViewModel,
    localization: Localization,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        VexkText(
            type = VexkTextType.bodySmallGrey,
            color = MaterialTheme.colorScheme.onTertiary,
            text = WA_DE_010(localization)
        )

        Spacer(modifier = Modifier.height(15.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = WA_WI_009(localization)
        )
        Spacer(modifier = Modifier.height(5.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = WA_WI_010(localization)
        )
        Spacer(modifier = Modifier.height(5.dp))

        // WA_WI_011 is used as a format string, with the literal "1,000" as its argument.
        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = String.format(
                WA_WI_011(localization),
                "1,000",
            )
        )
        Spacer(modifier = Modifier.height(5.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = WA_WI_012(localization)
        )
    }
}

/**
 * Amount editor. editAmount counts thousands of VND and starts at 1 (1,000 VND). Every change
 * calls model.verifyingWithdrawAmount with the full VND amount and reports the verdict and the
 * thousands value to the parent.
 */
@Composable
private fun WithdrawStep3(
    modifier: Modifier = Modifier,
    model: VNDViewModel,
    localization: Localization,
    onEditedAmount: (Boolean, Long) -> Unit,
) {
    val maxWithdrawAmount = model.maxWithdrawAmount.collectAsStateWithLifecycle()
    val selectedBankModel = model.selectedBankModel.collectAsStateWithLifecycle()

    val editAmount = remember { mutableStateOf(1L) }


    Column(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
        ) {
            // The maximum is formatted by ConverterM.addDecimalComma with zero decimals and
            // followed by the common_vnd string resource.
            VexkText(
                type = VexkTextType.headlineWhite,
                text = WA_WI_035(localization) + " : "
                    + ConverterM.addDecimalComma(maxWithdrawAmount.value.toString(), 0) + " " + stringResource(
                    id = R.string.common_vnd
                ),
            )

            VexkText(
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onPrimary,
                text = WA_WI_036(localization),
            )
        }

        Row(
            modifier = Modifier
                .padding(vertical = 5.dp),
        ) {
            VexkText(
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary,
                text = WA_WI_001(localization) + "1 : ",
            )

            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = WA_WI_017(localization),
            )
        }

        // Typed values are in thousands: entering 25 checks 25,000 VND.
        EditVndAmount(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            amount = editAmount.value,
            onValueChange = { newAmount ->
                editAmount.value = newAmount
                val verifyingAmount = editAmount.value * 1000
                onEditedAmount(model.verifyingWithdrawAmount(verifyingAmount), editAmount.value)
            }
        )

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ){
            // Max sets editAmount to the maximum divided by 1000, dropping the remainder, but
            // verifies the exact maximum. For a maximum of 1,234,567 the field shows 1,234, the
            // check uses 1,234,567 and the parent stores 1,234,000.
            AppButtonWithIcon2(
                modifier = Modifier
                    .weight(0.2f)
                    .height(35.dp)
                    .background(
                        MaterialTheme.colorScheme.primaryContainer,
                        vexkShapes.small
                    ),
                onClick = {
                    editAmount.value = maxWithdrawAmount.value / 1000L
                    val verifyingAmount = maxWithdrawAmount.value
                    onEditedAmount(model.verifyingWithdrawAmount(verifyingAmount), editAmount.value)
                },
                icon = AppIcons.linePlus,
                text = common_max(localization),
                color = textWhite,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            )
            Spacer(modifier = Modifier.width(2.dp))
            // Adds 100 thousands: from the starting 1 this gives 101, which is checked as 101,000
            // VND.
            AppButtonWithIcon2(
                modifier = Modifier
                    .weight(0.2f)
                    .height(35.dp)
                    .background(
                        MaterialTheme.colorScheme.primaryContainer,
                        vexkShapes.small
                    ),
                onClick = {
                    editAmount.value += 100
                    val verifyingAmount = editAmount.value * 1000
                    onEditedAmount(model.verifyingWithdrawAmount(verifyingAmount), editAmount.value)
                },
                icon = AppIcons.linePlus,
                text = "100,000 VND",
                iconSize = 7.dp,
                color = textWhite,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer
            )
            Spacer(modifier = Modifier.width(2.dp))
            // Adds 10 thousands: from 101 this gives 111, which is checked as 111,000 VND.
            AppButtonWithIcon2(
                modifier = Modifier
                    .weight(0.2f)
                    .height(35.dp)
                    .background(
                        MaterialTheme.colorScheme.primaryContainer,
                        vexkShapes.small
                    ),
                onClick = {
                    editAmount.value += 10
                    val verifyingAmount = editAmount.value * 1000
                    onEditedAmount(model.verifyingWithdrawAmount(verifyingAmount), editAmount.value)
                },
                icon = AppIcons.linePlus,
                text = "10,000 VND",
                iconSize = 7.dp,
                color = textWhite,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer
            )
            Spacer(modifier = Modifier.width(2.dp))
            // Adds a single thousand, the smallest step the editor offers.
            AppButtonWithIcon2(
                modifier = Modifier
                    .weight(0.2f)
                    .height(35.dp)
                    .background(
                        MaterialTheme.colorScheme.primaryContainer,
                        vexkShapes.small
                    ),
                onClick = {
                    editAmount.value += 1
                    val verifyingAmount = editAmount.value * 1000
                    onEditedAmount(model.verifyingWithdrawAmount(verifyingAmount), editAmount.value)
                },
                icon = AppIcons.linePlus,
                text = "1,000 VND",
                iconSize = 8.dp,
                color = textWhite,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            )
            Spacer(modifier = Modifier.width(2.dp))
            // Resets to the starting value 1, which is 1,000 VND, and checks it again. This button
            // passes its modifier and icon positionally.
            AppButtonWithIcon2(
                Modifier
                    .weight(0.2f)
                    .height(35.dp)
                    .background(
                        MaterialTheme.colorScheme.primaryContainer,
                        vexkShapes.small
                    ),
                AppIcons.resetIncrease,
                onClick = {
                    // reset
                    editAmount.value = 1
                    val verifyingAmount = editAmount.value * 1000
                    onEditedAmount(model.verifyingWithdrawAmount(verifyingAmount), editAmount.value)
                },
                text = V_SP_11_N008(localization),
                color = MaterialTheme.colorScheme.onTertiary,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Reads the ViewModel's selected bank, not the parent's local one. When there is none, the
        // literal 1,000 is shown in place of f04.
        if(selectedBankModel.value != null) {
            val fixedAmount = selectedBankModel.value!!.f04
            VexkText(
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary,
                text = WA_WI_018(localization) + " : "
                        + ConverterM.addDecimalComma(fixedAmount, 0) + " " + stringResource(id = R.string.common_vnd),
            )
        } else {
            VexkText(
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary,
                text = WA_WI_018(localization) + " : 1,000 " + stringResource(id = R.string.common_vnd),
            )
        }
    }
}

/**
 * Notice texts shown under the amount form, ending with a fee rate line.
 */
@Composable
private fun WithdrawStep4Notice(
    modifier: Modifier = Modifier,
    model: VNDViewModel,
    localization: Localization,
) {
    val selectedBankModel = model.selectedBankModel.collectAsStateWithLifecycle()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        VexkText(
            type = VexkTextType.bodySmallGrey,
            color = MaterialTheme.colorScheme.onTertiary,
            text = WA_DE_010(localization)
        )

        Spacer(modifier = Modifier.height(15.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = WA_WI_019(localization)
        )
        Spacer(modifier = Modifier.height(15.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = WA_WI_020(localization)
        )
        Spacer(modifier = Modifier.height(5.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = WA_WI_021(localization)
        )
        Spacer(modifier = Modifier.height(5.dp))

        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = transaction_vnd_withdraw_notice8(localization)
        )

        Spacer(modifier = Modifier.height(25.dp))

        // f03 is printed as given, without the number formatting used elsewhere, and "%" is
        // appended. The fallback value model.feeWithdraw is printed the same way.
        if(selectedBankModel.value != null) {
            val feeRate = selectedBankModel.value!!.f03
            VexkText(
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary,
                text = WA_WI_025(localization) + ": " + feeRate + "%"
            )
        } else{
            val fixedRate = model.feeWithdraw
            VexkText(
                type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary,
                text = WA_WI_025(localization) + ": " + fixedRate + "%"
            )
        }
    }
}
