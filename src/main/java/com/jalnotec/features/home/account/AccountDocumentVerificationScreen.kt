/*
 * Shows the account verification page: a status card, the ID and password section, and OTP and KYC
 * status rows, plus a button that leads to whichever verification is still missing. Data comes
 * from AccountViewModel flows collected with lifecycle awareness. One-shot boolean flags from the
 * view model are consumed during composition: each branch first calls the matching viewModel reset
 * method and then updates local dialog state. The OTP reset runs as a chain: the confirmation
 * dialog requests a code over "E", the code dialog checks it with "E" at step 0, then checks a
 * second code with "O" at step 1. A failure or a confirmed reset then closes the dialogs, and
 * errors from vexkError show an alert.
 */
package com.jalnotec.features.home.account

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.user.UserVerifiedType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.WA_WI_016
import com.jalnotec.core.localization.account_unverified
import com.jalnotec.core.localization.account_verification_kyc_verification
import com.jalnotec.core.localization.account_verifications_otp_verification
import com.jalnotec.core.localization.common_otp_initialization
import com.jalnotec.core.localization.common_otp_initialization_msg
import com.jalnotec.core.localization.V_HM_16_N005
import com.jalnotec.core.localization.V_MY_01_N001
import com.jalnotec.core.localization.V_MY_01_N002
import com.jalnotec.core.localization.V_MY_04_N005
import com.jalnotec.core.localization.V_MY_04_N012
import com.jalnotec.core.localization.V_MY_18_N016
import com.jalnotec.core.localization.V_MY_20_N011
import com.jalnotec.core.localization.V_MY_20_N012
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.VerificationAccount
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkDialog
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.VerifyEditCodeDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.theme.textRed
import com.jalnotec.vexk.R

/**
 * Navigation entry point; the view model defaults to a Hilt-provided AccountViewModel scoped to
 * the current back stack entry, and callers can pass their own.
 */
@Composable
fun AccountDocumentVerificationRoute(navController: NavController, viewModel: AccountViewModel = hiltViewModel()) {
    AccountDocumentVerificationScreen(navController, viewModel)
}

/**
 * Collects the view model state, runs the verification-code dialog flow with local remembered
 * state, and decides navigation targets from the OTP and KYC registration flags.
 */
@Composable
fun AccountDocumentVerificationScreen(navController: NavController, viewModel: AccountViewModel) {

    val localization = Vocabulary.localization

    val keyboardController = LocalSoftwareKeyboardController.current

    val scrollState = rememberScrollState()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val userInfo = viewModel.userDefaultInfo.collectAsStateWithLifecycle()
    val isRegisteredOTP = viewModel.registeredOtp.collectAsStateWithLifecycle()
    val isRegisteredKYC = viewModel.registeredKyc.collectAsStateWithLifecycle()
    // Taken without collecting; its value is read only when the code dialog is composed.
    val simpleUserEmail = viewModel.userEmail


    // The constant key makes the certification check run once when the screen enters composition,
    // not on every recomposition; it runs again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(true) {
        viewModel.checkSecurityCertification()
    }

    // Set to true when a code is submitted, and cleared by every result branch below and by
    // cancelling the code dialog.
    val isLoadingConfirmVerificationInfo = remember { mutableStateOf(false) }

    // OTP initialization popup
    var isConfirmPopInitializationOtp = remember { mutableStateOf(false) }

    //VerifyEditCodeDialog
    val isOpenEnterCodeDialog = remember { mutableStateOf(false) }
    // Holds the latest text reported by the code dialog; leaveConfirm submits it and each result
    // branch clears it.
    var verifiedCode by remember { mutableStateOf("") }
    // Passed to the code dialog as resetTextField so that it clears its input; it is set to true
    // here and never set back to false.
    var resetVerifiedCodeText by remember { mutableStateOf(false) }
    // 0 means the first code, checked with "E"; 1 means the second code, checked with "O". A
    // non-zero value also sets the dialog's isVerifying.
    var verificationStep = remember { mutableIntStateOf(0) }

    // The view model flag is reset first so the flow emits false and this branch does not repeat
    // on the next recomposition; it closes the confirmation popup and opens the code entry dialog.
    val leaveConfirmedRequestCodeByEmail = viewModel.confirmedRequestCodeForEmail.collectAsStateWithLifecycle().value
    if (leaveConfirmedRequestCodeByEmail) {
        viewModel.resetConfirmedRequestCodeByChannel("E")
        isConfirmPopInitializationOtp.value = false
        isLoadingConfirmVerificationInfo.value = false
        isOpenEnterCodeDialog.value = true
    }

    val confirmedVerifiedEmailCode =
        viewModel.confirmedVerifiedEmailCode.collectAsStateWithLifecycle().value
    val notConfirmedVerifiedEmailCode =
        viewModel.notConfirmedVerifiedEmailCode.collectAsStateWithLifecycle().value
    // When the first code passes, the step moves to 1 and the input is cleared, but the dialog
    // stays open so the same dialog collects the second code.
    if (confirmedVerifiedEmailCode) {
        viewModel.resetConfirmedVerifiedEmailCode()
        verifiedCode = ""
        resetVerifiedCodeText = true
        verificationStep.intValue = 1
        isLoadingConfirmVerificationInfo.value = false
        isOpenEnterCodeDialog.value = true
    }
    // When the code is rejected, the flow goes back to step 0, the keyboard is hidden and the
    // dialog closes, so the user must start again from the confirmation popup.
    if (notConfirmedVerifiedEmailCode) {
        viewModel.resetNotConfirmedVerifiedEmailCode()
        verifiedCode = ""
        resetVerifiedCodeText = true
        verificationStep.intValue = 0
        isLoadingConfirmVerificationInfo.value = false
        keyboardController?.hide()
        isOpenEnterCodeDialog.value = false
    }

    val confirmedResetOTP = viewModel.confirmedResetOTP.collectAsStateWithLifecycle().value
    val notConfirmedResetOTP = viewModel.notConfirmedResetOTP.collectAsStateWithLifecycle().value
    // A failed reset only clears the loading flag; any open dialog stays as it is.
    if(notConfirmedResetOTP) {
        viewModel.resetNotConfirmedResetOTP()
        isLoadingConfirmVerificationInfo.value = false
    }
    // A confirmed reset returns every local flow value to its starting state and then shows a
    // short toast.
    if(confirmedResetOTP) {
        viewModel.resetConfirmedResetOTP()
        verificationStep.intValue = 0
        verifiedCode = ""
        isConfirmPopInitializationOtp.value = false
        isLoadingConfirmVerificationInfo.value = false
        isOpenEnterCodeDialog.value = false

        // Reading LocalContext here is allowed because this branch still runs inside the
        // composable body.
        val context = LocalContext.current
        Toast.makeText(context, localization.common_otp_initialization(), Toast.LENGTH_SHORT).show()
    }


    // The outer column scrolls as a whole, so the verification button at its end scrolls with the
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                start = 14.dp,
                top = 6.dp,
                end = 19.dp,
                bottom = 6.dp
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 계좌 인증 상태별 보여지는 Item
            VerificationAccount(
                userNickname = userInfo.value.f03,
                isVerifiedAll = run {
                    // The status is an exclusive-or of the two flags: both true gives VERIFIED,
                    // exactly one true gives PROCESSING, and both false gives UNVERIFIED. For
                    // example, OTP true with KYC false matches the first half of the second
                    // condition and gives PROCESSING.
                    if (isRegisteredOTP.value && isRegisteredKYC.value) { UserVerifiedType.VERIFIED } else if ((isRegisteredOTP.value && isRegisteredKYC.value.not()) || (isRegisteredOTP.value.not() && isRegisteredKYC.value)) { UserVerifiedType.PROCESSING } else { UserVerifiedType.UNVERIFIED }
                },
                isVerified = isRegisteredOTP.value && isRegisteredKYC.value,
                joinDate = userInfo.value.f01,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            )

            Divider(
                modifier = Modifier.padding(vertical = 20.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )

            // ID, E-mail Section
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Section heading taken from the Vocabulary localization.
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodyMediumWhite,
                    text = localization.V_MY_01_N001()
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp))

                // E-mail
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = "${localization.V_MY_01_N002()} ${localization.V_MY_04_N005()}",
                )
                // The string template converts the value to String before it is shown.
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = "${userInfo.value.f03}",
                )

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // lowercase() makes the comparison case-insensitive: "Y" and "y" give true,
                    // and any other value, including an empty string, gives false.
                    val isConversionYes = if (userInfo.value.f06.lowercase() == "y") true else false
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // PW
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.bodySmallGrey,
                            text = localization.V_HM_16_N005(),
                        )
                        // When the flag is true, dashes replace the asterisk mask, and the
                        // reset-password link below is hidden.
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.bodySmallGrey,
                            text = if(isConversionYes) "--------" else "********",
                        )

                    }

                    // The reset-password link appears only when the flag is false; the icon button
                    // and the text both navigate to the same route.
                    if(!isConversionYes) {

                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The IconButton gives a tappable area; its content is an empty Text.
                            IconButton(
                                onClick = {
                                    navController.navigate(Destination.ACCOUNT_RESET_PASSWORD.route)
                                }
                            ) {
                                Text(
                                    text = "",
                                )
                            }
                            VexkText(
                                modifier = Modifier.clickable {
                                    navController.navigate(Destination.ACCOUNT_RESET_PASSWORD.route)
                                },
                                type = VexkTextType.bodySmallGrey,
                                text = localization.V_MY_04_N012(),
                            )
                        }

                    }
                }
            }

            Divider(
                modifier = Modifier.padding(vertical = 20.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodyMediumWhite,
                    text = localization.V_MY_20_N011()
                )

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp))

                // This key is called with localization as an argument, while the other keys are
                // invoked on localization.
                VexkText(
                    modifier = Modifier,
                    type = VexkTextType.bodySmallGrey,
                    text = V_MY_20_N012(localization),
                )

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // OTP
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.bodySmallGrey,
                            text = "${localization.V_MY_18_N016()} : ",
                        )
                        // confirmAccountApprovalOTP
                        VexkText(
                            modifier = Modifier,
                            type = VexkTextType.bodySmallGrey,
                            text =
                            if (isRegisteredOTP.value) localization.WA_WI_016()
                            else localization.account_unverified(),
                            color = if (isRegisteredOTP.value) MaterialTheme.colorScheme.secondaryContainer else textRed
                        )
                    }

                    // The initialization link appears only once OTP is registered; the icon and
                    // the text both open the confirmation popup instead of acting directly.
                    if (isRegisteredOTP.value) {
                        // OTP initialization
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IconButton(
                                onClick = {
                                    isConfirmPopInitializationOtp.value = true
                                }
                            ) {
                                Text(
                                    text = "",
                                )
                            }
                            VexkText(
                                modifier = Modifier.clickable {
                                    isConfirmPopInitializationOtp.value = true
                                },
                                type = VexkTextType.bodySmallGrey,
                                text = localization.common_otp_initialization(),
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp))

                // The KYC label comes from an Android string resource, while the other labels come
                // from Vocabulary.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // KYC
                    VexkText(
                        modifier = Modifier,
                        type = VexkTextType.bodySmallGrey,
                        text = "${stringResource(R.string.account_verification_kyc)} : ",
                    )
                    // confirmAccountApprovalKYC
                    VexkText(
                        modifier = Modifier,
                        type = VexkTextType.bodySmallGrey,
                        text =
                        if (isRegisteredKYC.value) localization.WA_WI_016()
                        else localization.account_unverified(),
                        color = if (isRegisteredKYC.value) MaterialTheme.colorScheme.secondaryContainer else textRed
                    )
                }

            }
        }

        // The button appears while either flag is false, and OTP takes precedence: with OTP
        // unregistered it always goes to OTP verification whatever the KYC flag is, and only with
        // OTP registered and KYC missing does it go to KYC.
        if(isRegisteredOTP.value.not() || isRegisteredKYC.value.not()) {
            // {(OTP & KYC 중 하나라도 미인증 시) 러닝계좌 인증 버튼} => isRegisteredOTP.value false일 경우 -> "OTP 인증하기"
            AppButton(
                modifier = Modifier.padding(bottom = 20.dp),
                text =
                if (isRegisteredOTP.value.not()) localization.account_verifications_otp_verification() else localization.account_verification_kyc_verification(),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Filled,
                onClick = {
                    if (isRegisteredOTP.value.not()) {
                        navController.navigate(Destination.ACCOUNT_VERIFICATION_OTP.route)
                    } else {
                        navController.navigate(Destination.ACCOUNT_VERIFICATION_KYC.route)
                    }
                },
            )
        }
    }

    // Confirming only requests a code over "E" and leaves the popup open; the popup closes when
    // the confirmedRequestCodeForEmail branch above runs or when the user dismisses it.
    if(isConfirmPopInitializationOtp.value) {
        VexkDialog(title = localization.common_otp_initialization(),
            text = localization.common_otp_initialization_msg(),
            onConfirm = {
                viewModel.requestVerificationCode("E")
            },
            onDismiss = {
                isConfirmPopInitializationOtp.value = false
            },
            onDismissRequest = {
                isConfirmPopInitializationOtp.value = false
            }
        )
    }
    // The same dialog serves both steps; what it shows and which channel leaveConfirm checks
    // depend on verificationStep.
    if(isOpenEnterCodeDialog.value) {
        VerifyEditCodeDialog(
            userEmail = simpleUserEmail.value,
            isVerifying = verificationStep.intValue != 0,
            valueChangeCallback = { verifiedCode = it },
            typeVerify = true,
            resetTextField = resetVerifiedCodeText,
            leaveConfirm = {
                isLoadingConfirmVerificationInfo.value = true
                when (verificationStep.intValue) {
                    // Only steps 0 and 1 send a check; any other value still sets the loading flag
                    // but sends nothing.
                    0 -> viewModel.checkVerificationCode(verifiedCode, "E")
                    1 -> viewModel.checkVerificationCode(verifiedCode, "O")
                }
            },
            leaveReset = {
                verifiedCode = ""
                resetVerifiedCodeText = true
                verificationStep.intValue = 0
                isLoadingConfirmVerificationInfo.value = false
                isOpenEnterCodeDialog.value = false
            }
        )
    }

    // isError is a State of its own, read through .value, so the alert appears and disappears as
    // it changes.
    val error = viewModel.vexkError.collectAsStateWithLifecycle()
    if (error.value.isError.value) {
        VexkAlertDialog(
            title = "ERROR",
            text = error.value.errorMessage(),
            onDismiss = {
                if (error.value.type == VexkErrorType.NEED_LOGIN) {
                    error.value.reset()
                    VexkApplication.setAuthorizedData("guest", "", "", null, false)
                    navController.navigate(Destination.LOGIN.route)
                }
                error.value.reset()
            }
        )
    }
}

/**
 * The preview wraps only an empty VexkTheme; it does not render the screen, which needs a
 * NavController and a view model.
 */
@Preview(showBackground = true)
@Composable
fun AccountDocumentVerificationPreviewCompact() {
    VexkTheme {
    }
}
