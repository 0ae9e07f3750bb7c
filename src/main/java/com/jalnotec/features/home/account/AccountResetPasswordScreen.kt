/*
 * Runs a four-step password reset in Compose, with one AccountPasswordViewModel shared by every
 * step. AccountResetPasswordScreen keeps the current step index (0 to 3) in remembered state and
 * shows the matching step composable. Each step moves the flow on through a callback once a
 * view-model flag it collects turns true. The steps read those flags during composition and then
 * clear them with the view model's reset calls, so each outcome is acted on once. Step two also
 * reads and writes countdown and button-visibility values held on VexkApplication rather than in
 * the composable, and a single error dialog at screen level sits over whichever step is showing.
 */
package com.jalnotec.features.home.account

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_HM_04_N001
import com.jalnotec.core.localization.V_MY_01_N002
import com.jalnotec.core.localization.V_MY_01_N030
import com.jalnotec.core.localization.V_MY_01_P05_N002
import com.jalnotec.core.localization.V_MY_01_P05_N004
import com.jalnotec.core.localization.account_reset_password
import com.jalnotec.core.localization.account_reset_password_changed
import com.jalnotec.core.localization.account_reset_password_code_expired
import com.jalnotec.core.localization.account_reset_password_code_sent
import com.jalnotec.core.localization.account_reset_password_email_code
import com.jalnotec.core.localization.account_reset_password_enter_email_code
import com.jalnotec.core.localization.account_reset_password_login_new_password
import com.jalnotec.core.localization.account_reset_password_must_warning
import com.jalnotec.core.localization.account_reset_password_not_match
import com.jalnotec.core.localization.account_reset_password_not_received
import com.jalnotec.core.localization.account_reset_password_request_new_code
import com.jalnotec.core.localization.account_reset_password_security_verification
import com.jalnotec.core.localization.account_reset_password_verified_code
import com.jalnotec.core.localization.common_next
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.EnterVerificationCode
import com.jalnotec.core.ui.LoginInputForEmail
import com.jalnotec.core.ui.LoginInputForPass
import com.jalnotec.core.ui.NonLoginAccount
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes
import kotlinx.coroutines.delay

/**
 * Entry point for the navigation graph. The view model defaults to a Hilt-provided instance, so
 * callers pass only the NavController unless they supply their own model.
 */
@Composable
fun AccountResetPasswordRoute(
    navController: NavController,
    model: AccountPasswordViewModel = hiltViewModel()
) {
    AccountResetPasswordScreen(navController, model)
}

@Composable
fun AccountResetPasswordScreen(
    navController: NavController,
    viewModel: AccountPasswordViewModel
) {
    // Read once per composition and passed down, so every step renders its strings from the same
    // Localization object.
    val localization = Vocabulary.localization

    // Index of the visible step: 0 email, 1 verification code, 2 new password, 3 completed. Each
    // step's callback writes the next value, and the back handler writes the previous one.
    val stepResetPassword = remember {
        mutableStateOf(0)
    }

    // Enabled only when the index is above 0, so at the first step system back falls through to
    // the default handler. At step 3 the password has already changed, so back goes to the login
    // route instead of reopening the password form. Otherwise back lowers the index by one, for
    // example 2 -> 1 returns to code entry.
    BackHandler(enabled = stepResetPassword.value > 0) {
        if (stepResetPassword.value == 3) {
            navController.navigate(Destination.LOGIN.route)
        } else stepResetPassword.value--
    }

    // Keyed on Unit, so both calls run once when the screen first composes, not on each step
    // change or recomposition.
    LaunchedEffect(Unit) {
        viewModel.checkLogin()
        viewModel.getEmail()
    }

    // Collected with lifecycle awareness. While false, the whole step flow is replaced by the
    // not-logged-in panel below.
    val loginResult by viewModel.loginResult.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both actions of the not-logged-in panel go to the same login route, so there is no
        // separate back target here.
        if (!loginResult) {
            NonLoginAccount(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp),
                onClickBack = { navController.navigate(Destination.LOGIN.route) },
                onClickLogin = { navController.navigate(Destination.LOGIN.route) }
            )
        } else {
            // Step 1. Request New Password
            when (stepResetPassword.value) {
                // Step 0 only collects the email. Its Next button just changes the index, and the
                // code request is made later from step 1.
                0 -> {
                    ResetStepOne(viewModel,
                        localization,
                        onClickNextStep = { stepResetPassword.value = 1 })
                }
                // Step 2. Check Verification Code
                1 -> {
                    // Step 1 advances only after the view model reports a completed code check,
                    // not on the button click itself.
                    ResetStepTwo(viewModel,
                        localization,
                        onActionNextStep = { stepResetPassword.value = 2 })
                }
                // Step 3. Input New Password
                2 -> {
                    // Step 2 advances when the view model reports completedChangedPassword after
                    // resetChangedPassword has been called.
                    ResetStepThree(viewModel,
                        localization,
                        onClickNextStep = { stepResetPassword.value = 3 })
                }
                // Step 4. Password Changed
                3 -> {
                    // Final step. It takes no callback because leaving it means navigating to
                    // login, done inside the composable.
                    ResetStepCompleted(navController,
                        viewModel,
                        localization)
                }
            }
        }
    }

    //>>> *** ERROR DIALOG ***
    val vexkError by viewModel.vexkError.collectAsStateWithLifecycle()
    // isError() yields an observable holder whose .value decides whether the dialog is composed
    // below.
    val openErrorDialog = vexkError.isError()

    if (openErrorDialog.value) {
        val message = vexkError.errorMessage()
        // Every dialog click calls vexkError.reset(). For NEED_LOGIN it first resets, replaces the
        // session with guest data (isLogout = false) and navigates to login, then reset runs once
        // more after the branch.
        VexkAlertDialog(
            title = "ERROR",
            content = message,
            onClick = {

                // NEED LOGIN ERROR
                if (vexkError.type == VexkErrorType.NEED_LOGIN) {
                    vexkError.reset()
                    VexkApplication.setAuthorizedData(
                        "guest", "", "", isLogout = false
                    )

                    navController.navigate(Destination.LOGIN.route)
                }

                vexkError.reset()
            }
        )
    }
    //<<< *** ERROR DIALOG ***
}

/**
 * RESET PASSWORD STEP #1. Request the New Password
 */
@Composable
fun ResetStepOne(viewModel: AccountPasswordViewModel,
                 localization: Localization,
                 onClickNextStep: () -> Unit) {
    // userEmail is collected from the view model and can be prefilled by getEmail. isEmptyField
    // starts false and changes only when the user edits the field, so the button state follows the
    // last typed value, not the initial email.
    val userEmail by viewModel.userEmail.collectAsStateWithLifecycle()
    val isEmptyField = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VexkText(
            type = VexkTextType.displayAccountLarge,
            text = account_reset_password(localization)
        )

        Spacer(modifier = Modifier.height(35.dp))

        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = V_MY_01_N002(localization)
        )

        // Each keystroke is stored in the view model, and step 1 later reads the same userEmail
        // when it shows where the code was sent.
        LoginInputForEmail(
            modifier = Modifier.fillMaxWidth(),
            email = userEmail,
            onEmailChanged = {
                viewModel.onUserEmailChanged(it)
                isEmptyField.value = it.isEmpty()
            },
        )

        // The Next button below is greyed and disabled only while the typed email is empty.
        // Clicking it changes the step locally and sends no request.
        Spacer(modifier = Modifier.height(20.dp))

        //>>> NEXT STEP BUTTON
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isEmptyField.value)
                        MaterialTheme.colorScheme.surface
                    else MaterialTheme.colorScheme.onTertiary,
                    vexkShapes.small
                ),
            enabled = !isEmptyField.value,
            text = common_next(localization),
            textColor = textBlack,
            type = AppButtonType.Filled,
            onClick = { onClickNextStep() }
        )
        //<<< NEXT STEP BUTTON
    }
}

/**
 * RESET PASSWORD STEP #2. Get and Check Verification Code
 */
@Composable
fun ResetStepTwo(viewModel: AccountPasswordViewModel,
                 localization: Localization,
                 onActionNextStep: () -> Unit
) {
    // Starts true, so Next stays disabled until at least one character of the code has been typed.
    val isEmptyField = remember {
        mutableStateOf(true)
    }

    // Locks Next while a code check is pending. It is set on click and cleared when either
    // completedCheckCode or errorCheckCode arrives.
    val isClickedCheck = remember {
        mutableStateOf(false)
    }

    // Local to this composition, so the "enter the code sent to" line shows only after a Get Code
    // tap made while this step was on screen.
    val isOnceRequestCode = remember {
        mutableStateOf(false)
    }
    val verificationCode by viewModel.verificationCode.collectAsStateWithLifecycle()
    val userEmail by viewModel.userEmail.collectAsStateWithLifecycle()


    val confirmedRequestCode by viewModel.confirmedRequestCode.collectAsStateWithLifecycle()
    val completedCheckCode by viewModel.completedCheckCode.collectAsStateWithLifecycle()
    val errorCheckCode by viewModel.errorCheckCode.collectAsStateWithLifecycle()

    // The code treats "000" as the finished countdown. If the shared countdown is still running
    // when the step is entered, the display loop resumes at once.
    val startCountdown = remember {
        mutableStateOf((VexkApplication.remainedCountdown != "000"))
    }

    // Seeded from the application-wide flag, so a Get Code button hidden by an earlier request
    // stays hidden after leaving and re-entering this step.
    val showGetCodeButton =
        remember { mutableStateOf(VexkApplication.statusShowGetCodeButton) }

    // Runs during composition when the request is confirmed: it shows a toast, starts the shared
    // countdown and sets startCountdown, which relaunches the timer effect. It then clears the
    // flag so the toast and countdown start happen once per confirmation.
    if (confirmedRequestCode) {
        Toast.makeText(LocalContext.current,
            account_reset_password_code_sent(localization),
            Toast.LENGTH_SHORT).show()

        VexkApplication.countdownRemainNewCode()
        startCountdown.value = true
        viewModel.resetConfirmedRequestCode()
    }

    // On a verified code this unlocks Next, stops the shared countdown and restores the Get Code
    // button for any later visit. It then clears flags with the same reset call used after a
    // request confirmation, and only then advances to step 2.
    if (completedCheckCode) {
        isClickedCheck.value = false
        Toast.makeText(LocalContext.current,
            account_reset_password_verified_code(localization),
            Toast.LENGTH_SHORT).show()
        VexkApplication.stopCountdownRemainNewCode()
        VexkApplication.statusShowGetCodeButton = true
        showGetCodeButton.value = VexkApplication.statusShowGetCodeButton
        startCountdown.value = false
        viewModel.resetConfirmedRequestCode()

        onActionNextStep()
    }

    // A failed check only unlocks Next so the user can edit the code and retry. The step does not
    // change.
    if (errorCheckCode) {
        isClickedCheck.value = false
        viewModel.resetConfirmedRequestCode()
    }

    // Value shown in the countdown line. It holds "60" before the first tick and is reset to "60"
    // when the countdown ends.
    val remainedTime = remember {
        mutableStateOf("60")
    }

    // Keyed on startCountdown: turning it true launches the loop, and turning it false relaunches
    // the effect, which returns immediately. Each second the loop copies the shared countdown
    // string. When it reads "000" it shows Get Code again, clears startCountdown, puts "60" back
    // and breaks, so a sequence "002", "001", "000" ends the loop on its third read.
    LaunchedEffect(startCountdown.value) {
        if(!startCountdown.value)
            return@LaunchedEffect

        // The first read happens one second after launch, so until then the line shows the
        // previous remainedTime.
        delay(1000L)
        while (true) {
            remainedTime.value = VexkApplication.remainedCountdown
            if (remainedTime.value == "000") {
                VexkApplication.statusShowGetCodeButton = true
                showGetCodeButton.value = VexkApplication.statusShowGetCodeButton
                startCountdown.value = false
                remainedTime.value = "60"
            }

            if (startCountdown.value)
                delay(1000L)
            else
                break
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VexkText(
            type = VexkTextType.displayAccountLarge,
            text = account_reset_password_security_verification(localization)
        )

        Spacer(modifier = Modifier.height(35.dp))

        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = account_reset_password_email_code(localization)
        )

        // Tapping Get Code hides the button both globally and locally, marks that a request was
        // made, and asks the view model for a code. The countdown starts only when
        // confirmedRequestCode arrives, so until then the hidden-button texts show "60".
        EnterVerificationCode(
            Modifier.fillMaxWidth(),
            localization,
            value = verificationCode,
            onValueChanged = {
                viewModel.onEmailVerificationCodeChanged(it)
                isEmptyField.value = it.isEmpty()
            },
            showGetCodeButton = showGetCodeButton.value,
            onClickGetCode = {
                VexkApplication.statusShowGetCodeButton = false
                showGetCodeButton.value = VexkApplication.statusShowGetCodeButton
                isOnceRequestCode.value = true
                viewModel.requestVerificationCode()
            })

        // The Next button below is enabled only with a non-empty code and no pending check. Its
        // click locks itself and calls checkVerificationCode, and the result comes back through
        // the flags handled above.
        Spacer(modifier = Modifier.height(20.dp))

        //>>> NEXT STEP BUTTON
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (!isEmptyField.value && !isClickedCheck.value)
                        MaterialTheme.colorScheme.onTertiary
                    else MaterialTheme.colorScheme.surface,
                    vexkShapes.small
                ),
            enabled = !isEmptyField.value && !isClickedCheck.value,
            text = common_next(localization),
            textColor = textBlack,
            type = AppButtonType.Filled,
            onClick = {
                isClickedCheck.value = true
                viewModel.checkVerificationCode()
            }
        )
        //<<< NEXT STEP BUTTON

        if (isOnceRequestCode.value) {
            // Appends the collected userEmail after a space to the localized prompt, so it
            // reflects any edit made in step 0.
            Spacer(modifier = Modifier.height(25.dp))
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = (account_reset_password_enter_email_code(localization) + ' ' + userEmail)
            )
        }

        // These three lines replace the Get Code button while it is hidden, from the tap until the
        // countdown reaches "000" or a code is verified.
        if (!showGetCodeButton.value) {
            Spacer(modifier = Modifier.height(25.dp))
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = (account_reset_password_code_sent(localization))
            )
            // remainedTime is the only format argument given to the localized request-new-code
            // template, so the second line updates each second as the loop copies new values.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = (account_reset_password_not_received(localization) + ' '
                        + String.format(
                    account_reset_password_request_new_code(localization),
                    remainedTime.value)
                        )
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = (account_reset_password_code_expired(localization))
            )
        }
    }
}

/**
 * RESET PASSWORD STEP #3. Input the New Password
 */
@Composable
fun ResetStepThree(viewModel: AccountPasswordViewModel,
                   localization: Localization,
                   onClickNextStep: () -> Unit) {
    // These three error flags come from the view model. Each marks its field as an error and, when
    // set, disables Next below.
    val isEmptyOldPassword by viewModel.isEmptyOldPassword.collectAsStateWithLifecycle()
    val isInvalidPassword by viewModel.isInvalidPassword.collectAsStateWithLifecycle()
    val isNotSamePassword by viewModel.isNotSamePassword.collectAsStateWithLifecycle()
    val passwordOld by viewModel.passwordOld.collectAsStateWithLifecycle()
    val passwordNew by viewModel.passwordNew.collectAsStateWithLifecycle()
    val passwordConfirm by viewModel.passwordConfirm.collectAsStateWithLifecycle()

    // Tracks only the new-password field and starts false. The old and confirm fields are judged
    // solely by the view model's flags.
    val isEmptyField = remember {
        mutableStateOf(false)
    }

    val completedChangedPassword by viewModel.completedChangedPassword.collectAsStateWithLifecycle()
    val errorChangedPassword by viewModel.errorChangedPassword.collectAsStateWithLifecycle()

    // Advances first, then clears the status so the next recomposition does not call
    // onClickNextStep again.
    if (completedChangedPassword) {
        onClickNextStep()
        viewModel.resetChangedPasswordStatus()
    }

    // A failed change only clears the status. The form keeps its values and stays on this step.
    if (errorChangedPassword) {
        viewModel.resetChangedPasswordStatus()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VexkText(
            type = VexkTextType.displayAccountLarge,
            text = V_HM_04_N001(localization)
        )

        Spacer(modifier = Modifier.height(35.dp))

        // *** OLD PASSWORD ***
        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = V_MY_01_N030(localization)
        )

        // Edits go to the view model, which owns the old-password value and its emptiness flag.
        LoginInputForPass(
            modifier = Modifier.fillMaxWidth(),
            password = passwordOld,
            isErrorField = isEmptyOldPassword,
            onPasswordChanged = {
                viewModel.onOldPasswordChanged(it)
            }
        )

        Spacer(modifier = Modifier.height(30.dp))

        // *** NEW PASSWORD ***
        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = V_MY_01_P05_N002(localization)
        )

        // Besides updating the view model, this records whether the new password is empty, which
        // is one of the four conditions gating Next.
        LoginInputForPass(
            modifier = Modifier.fillMaxWidth(),
            password = passwordNew,
            isErrorField = isInvalidPassword,
            onPasswordChanged = {
                viewModel.onNewPasswordChanged(it)
                isEmptyField.value = it.isEmpty()
            })

        // Fixed 30dp height keeps the layout from shifting when the warning appears or disappears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isInvalidPassword) {
                VexkText(
                    type = VexkTextType.labelMediumLightGrey,
                    text = account_reset_password_must_warning(localization)
                )
            }
        }

        // *** CONFIRM PASSWORD ***
        VexkText(
            type = VexkTextType.bodyMediumWhite,
            text = V_MY_01_P05_N004(localization)
        )

        LoginInputForPass(
            modifier = Modifier.fillMaxWidth(),
            password = passwordConfirm,
            isErrorField = isNotSamePassword,
            onPasswordChanged = {
                viewModel.onConfirmPasswordChanged(it)
            })

        // Same fixed-height slot for the mismatch message. The Next button after it is enabled
        // only when all four flags are clear, and its click calls resetChangedPassword without
        // advancing. Advancing waits for completedChangedPassword.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isNotSamePassword) {
                VexkText(
                    type = VexkTextType.labelMediumLightGrey,
                    text = account_reset_password_not_match(localization)
                )
            }
        }

        //>>> NEXT STEP BUTTON
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isEmptyField.value || isEmptyOldPassword || isInvalidPassword || isNotSamePassword)
                        MaterialTheme.colorScheme.surface
                    else MaterialTheme.colorScheme.onTertiary,
                    vexkShapes.small
                ),
            enabled = !isEmptyField.value && !isEmptyOldPassword && !isInvalidPassword && !isNotSamePassword,
            text = common_next(localization),
            textColor = textBlack,
            type = AppButtonType.Filled,
            onClick = { viewModel.resetChangedPassword() }
        )
        //<<< NEXT STEP BUTTON
    }
}

/**
 * Success screen with no button: a tap anywhere in the filling column sets guest authorized data,
 * using the default for isLogout, and navigates to login.
 */
@Composable
fun ResetStepCompleted(navController: NavController,
                       viewModel: AccountPasswordViewModel,
                       localization: Localization) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp)
            .clickable(
                onClick = {
                    VexkApplication.setAuthorizedData("guest", "", "")
                    navController.navigate(Destination.LOGIN.route)
                },
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified leaves the completion icon in its own drawable colors instead of
        // tinting it.
        Icon(
            painter = painterResource(id = AppIcons.complete.id), contentDescription = null,
            tint = Color.Unspecified
        )

        // Headline confirming the change. The line after it tells the user to sign in with the new
        // password, which matches the tap-to-login action above.
        VexkText(
            modifier = Modifier.padding(top = 30.dp),
            type = VexkTextType.displayAssetlarge,
            text = account_reset_password_changed(localization)
        )

        VexkText(
            modifier = Modifier.padding(top = 30.dp),
            type = VexkTextType.bodyMediumWhite,
            text = account_reset_password_login_new_password(localization)
        )
    }
}
