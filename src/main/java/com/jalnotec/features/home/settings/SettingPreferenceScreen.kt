/*
 * Renders the preference settings page from a Hilt-provided SettingPreferenceViewModel, which
 * reports login status once and exposes flows for two toggle states, the account-deletion result
 * and errors. Toggling a row calls setPreferenceItem with a fixed item code when logged in, or
 * routes to the login destination otherwise. Logged-in users also see DangerZone, whose typed
 * confirmation text goes to deleteAccount. When the deletion flow turns true, the stored
 * authorization is replaced with a guest entry and the user is sent to login. Errors appear in an
 * alert dialog that resets the error on dismiss.
 */
package com.jalnotec.features.home.settings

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
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_18_N002
import com.jalnotec.core.localization.V_MY_18_N005
import com.jalnotec.core.localization.V_MY_18_N018
import com.jalnotec.core.localization.V_MY_18_N019
import com.jalnotec.core.localization.V_MY_18_N021
import com.jalnotec.core.localization.V_MY_18_N022
import com.jalnotec.core.localization.V_MY_18_N023
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.setting_preference_notification_msg
import com.jalnotec.core.localization.setting_preference_order_confirm_msg
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.TextToggleMenuItemWithDescription

/**
 * Navigation entry point; the default parameter lets Hilt supply the view model, while callers may
 * pass their own instance.
 */
@Composable
fun SettingPreferenceRoute(
    viewModel: SettingPreferenceViewModel = hiltViewModel(),
    navController: NavController
) {
    SettingPreferenceScreen(viewModel, navController)
}

@Composable
fun SettingPreferenceScreen(viewModel: SettingPreferenceViewModel, navController: NavController) {

    val vocab = Vocabulary.localization

    // Login status is read once and remembered, so it does not follow login changes while this
    // screen stays composed; every login-gated branch below reads this snapshot.
    val isLogin : MutableState<Boolean> = remember { mutableStateOf(viewModel.checkLogin()) }
    // These flows are collected only while the lifecycle is at least STARTED, and each emission
    // recomposes the screen.
    val isOrderConfirm : State<Boolean>  = viewModel.stateOrderConfirm.collectAsStateWithLifecycle()
    val isNotification : State<Boolean>  = viewModel.stateNotification.collectAsStateWithLifecycle()
    val otpForWithdraw : State<Boolean>  = viewModel.stateOtpForWithdraw.collectAsStateWithLifecycle()
    val deleteAccount : State<Boolean>  = viewModel.isDeletedAccount.collectAsStateWithLifecycle()

    val isDeleteConfirm = remember { mutableStateOf(false) }

    // Because the effect sits inside the branch and is keyed on Unit, the preference fetch runs
    // once when the branch enters composition and is not repeated on later recompositions; guests
    // never trigger it.
    if (isLogin.value) {
        LaunchedEffect(Unit) {
            viewModel.checkPreferenceInformation()
        }
    }

    // Keyed on Unit, this runs once per entry into the branch even if the flow keeps emitting
    // true, so credentials are reset and navigation happens a single time.
    if (deleteAccount.value) {
        LaunchedEffect(Unit) {
            isDeleteConfirm.value = false
            VexkApplication.setAuthorizedData("guest", "", "")
            navController.navigate(Destination.LOGIN.route)
        }
    }

    Column(
        modifier= Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, end = 19.dp, top= 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Divider(
            modifier = Modifier.fillMaxWidth()
                .padding(top=10.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // The row opens the per-order-type confirmation screen (titled as this row); the switch turns it on or off.
        TextToggleMenuItemWithDescription(
            modifier = Modifier.fillMaxWidth().clickable { navController.navigate(Destination.SETTING_PREFERENCE_ORDER_CONFIRM.route) },
            menuTitle = V_MY_18_N002(vocab),
            description = setting_preference_order_confirm_msg(vocab),
            isSelect = isOrderConfirm.value,
            onToggle = {
                if (isLogin.value) {
                    // Only the item code "01" is passed, not the switch's new position, so the new
                    // state is left to the view model and shows up here through stateOrderConfirm.
                    viewModel.setPreferenceItem("01")
                }else{
                    // Guests change nothing; the switch keeps showing the flow's current value.
                    navController.navigate(Destination.LOGIN.route)
                }
            }
        )
        Divider(
            modifier = Modifier.fillMaxWidth()
                .padding(top=10.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        TextToggleMenuItemWithDescription(
            modifier = Modifier.fillMaxWidth(),
            menuTitle = V_MY_18_N005(vocab),
            description = setting_preference_notification_msg(vocab),
            isSelect = isNotification.value,
            onToggle = {
                if (isLogin.value) {
                    // Same handling as the row above, with item code "02".
                    viewModel.setPreferenceItem("02")
                }else{
                    navController.navigate(Destination.LOGIN.route)
                }
            }
        )
        Divider(
            modifier = Modifier.fillMaxWidth()
                .padding(top=10.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        Spacer(Modifier.height(30.dp))
        // The delete-account section is offered only to logged-in users, and its confirm callback
        // hands the typed text straight to deleteAccount.
        if (isLogin.value) {
            DangerZone(
                localization = vocab,
                onClickDeleteAccount = {
                    isDeleteConfirm.value = true
                },
                onConfirmDelete = { input ->
                    viewModel.deleteAccount(input)
                }
            )
        }
    }

    /**
     * vexk error
     */
    val errorItem = viewModel.vexkError.collectAsStateWithLifecycle()
    // The dialog is shown while the error item's isError() value is true and disappears once
    // reset() clears it.
    if (errorItem.value.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            content = errorItem.value.errorMessage(),
            onDismiss = {
                if (errorItem.value.type == VexkErrorType.NEED_LOGIN) {
                    // For NEED_LOGIN the error is reset, the stored authorization becomes a guest
                    // entry and the user goes to login; the unconditional reset after this block
                    // runs for every error type, so any dismissal hides the dialog.
                    errorItem.value.reset()
                    VexkApplication.setAuthorizedData("guest", "", "", null, false)
                    navController.navigate(Destination.LOGIN.route)
                }
                errorItem.value.reset()
            }
        )
    }

}

/**
 * Account-deletion section: tapping the delete label notifies the parent and reveals a
 * confirmation field and Delete button. The typed text and the reveal flag use remember, not
 * rememberSaveable, so they are lost if the activity is recreated.
 */
@Composable
private fun DangerZone(
    localization: Localization,
    onClickDeleteAccount: () -> Unit,
    onConfirmDelete: (String) -> Unit
) {
    val context = LocalContext.current
    val confirmMsg = remember { mutableStateOf(TextFieldValue()) }
    val isDeleteConfirm = remember { mutableStateOf(false) }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color =  MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                type = VexkTextType.labelMediumWhite,
                text = V_MY_18_N021(localization)
            )
            VexkText(
                modifier = Modifier.padding(start = 10.dp, top = 15.dp).clickable {
                    onClickDeleteAccount()
                    // This local flag alone controls the reveal; nothing here sets it back to
                    // false, so the field and button stay visible once shown.
                    isDeleteConfirm.value = true
                },
                type = VexkTextType.bodySmallGrey,
                text = V_MY_18_N018(localization),
                color = MaterialTheme.colorScheme.onTertiary
            )
            if (isDeleteConfirm.value) {
                OutlinedTextField(
                    value = confirmMsg.value,
                    onValueChange = { confirmMsg.value = it },
                    modifier = Modifier
                        .padding(start = 10.dp, top = 15.dp)
                        .fillMaxWidth(),
                    label = { Text(text = "Confirm") }
                )
            }
            if (isDeleteConfirm.value) {
                // Whatever is in the field is passed on, including an empty string; any check of
                // the text is up to the receiver of onConfirmDelete.
                Button(
                    onClick = { onConfirmDelete(confirmMsg.value.text) },
                    modifier = Modifier
                        .padding(start = 10.dp, top = 15.dp)
                        .fillMaxWidth()
                ) {
                    Text(text = "Delete")
                }
            }
            // These three notes are always shown, whether or not the confirmation controls are
            // visible.
            VexkText(
                modifier = Modifier.padding(start = 10.dp, top = 15.dp),
                type = VexkTextType.bodySmallGrey,
                text = V_MY_18_N019(localization),
                color = MaterialTheme.colorScheme.onTertiaryContainer
            )
            VexkText(
                modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                type = VexkTextType.bodySmallGrey,
                text = V_MY_18_N022(localization),
                color = MaterialTheme.colorScheme.onTertiaryContainer
            )
            VexkText(
                modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                type = VexkTextType.bodySmallGrey,
                text = V_MY_18_N023(localization),
                color = MaterialTheme.colorScheme.onTertiaryContainer
            )
        }
    }
}
