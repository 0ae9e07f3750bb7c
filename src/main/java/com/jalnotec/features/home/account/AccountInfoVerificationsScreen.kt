/*
 * Shows whether the account's OTP and KYC checks are registered, reading two values from
 * AccountViewModel and calling checkSecurityCertification when the screen appears. The route
 * composable only forwards to the screen. The screen lays out one VerificationStateRow per check,
 * with a divider between them. Each row shows a coloured status, and only for an unregistered
 * check does it add a button that navigates to that check's verification destination.
 */
package com.jalnotec.features.home.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.localization.V_MY_18_N016
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.WA_WI_016
import com.jalnotec.core.localization.account_unverified
import com.jalnotec.core.localization.account_verification_kyc_verification
import com.jalnotec.core.localization.account_verifications_otp_verification
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textRed

@Composable
fun AccountInfoVerificationsRoute(navController: NavController, viewModel: AccountViewModel = hiltViewModel()) {
    // The route passes its own view model on, so the screen's hiltViewModel() default is not used
    // on this path.
    AccountInfoVerificationsScreen(navController, viewModel)
}

/**
 * Shows the OTP and KYC states of the account. A check that is missing offers the way to its
 * verification page.
 */
@Composable
fun AccountInfoVerificationsScreen(navController: NavController, viewModel: AccountViewModel = hiltViewModel()) {
    val localization = Vocabulary.localization
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value in the rows below makes them recompose when a new value arrives.
    val isRegisteredOTP = viewModel.registeredOtp.collectAsStateWithLifecycle()
    val isRegisteredKYC = viewModel.registeredKyc.collectAsStateWithLifecycle()

    // Runs once each time this screen enters composition.
    LaunchedEffect(true) {
        // The rows render at once with the values the view model already holds and do not wait for
        // this call to finish.
        viewModel.checkSecurityCertification()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // OTP
        VerificationStateRow(
            title = localization.V_MY_18_N016(),
            isRegistered = isRegisteredOTP.value,
            buttonText = localization.account_verifications_otp_verification(),
            onClick = { navController.navigate(Destination.ACCOUNT_VERIFICATION_OTP.route) }
        )
        // The 20dp vertical padding puts the space above and below the line, keeping the two rows
        // apart.
        Divider(
            modifier = Modifier.padding(vertical = 20.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // KYC
        VerificationStateRow(
            title = "KYC",
            isRegistered = isRegisteredKYC.value,
            buttonText = localization.account_verification_kyc_verification(),
            onClick = { navController.navigate(Destination.ACCOUNT_VERIFICATION_KYC.route) }
        )
    }
}

@Composable
private fun VerificationStateRow(title: String, isRegistered: Boolean, buttonText: String, onClick: () -> Unit) {
    val localization = Vocabulary.localization
    // SpaceBetween puts the status at the start and the button at the end. Without a button, the
    // status sits alone at the start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.Start) {
            VexkText(type = VexkTextType.bodySmallGrey, text = "$title : ")
            // Registered shows WA_WI_016 in secondaryContainer. Otherwise it shows
            // account_unverified in textRed, so the word and the colour change together.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = if (isRegistered) localization.WA_WI_016() else localization.account_unverified(),
                color = if (isRegistered) MaterialTheme.colorScheme.secondaryContainer else textRed
            )
        }
        // A registered check gets no button, so this screen offers no way back to its verification
        // page.
        if (!isRegistered) {
            AppButton(
                text = buttonText,
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Filled,
                onClick = onClick,
            )
        }
    }
}
