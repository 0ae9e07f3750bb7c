/*
 * Builds a referral screen where the user enters another user's referral code, copies their own
 * code or invite link, and shares the link. HomeReferralRoute calls MainActivity.closeAllClient
 * once, then hands its Hilt-provided AccountViewModel to HomeReferralScreen. The screen reads
 * userDefaultInfo, isSetReferralSuccess and vexkError from that view model as lifecycle-aware
 * state. Submitting a code goes through setReferralId. Each change in the success flag triggers a
 * fresh userInfo call and clears the field. Errors from the same view model show in a dialog, and
 * a NEED_LOGIN error resets the session to guest and sends the user to the login route.
 */
package com.jalnotec.features.home

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_MY_01_N010
import com.jalnotec.core.localization.V_MY_01_N011
import com.jalnotec.core.localization.V_MY_01_N012
import com.jalnotec.core.localization.V_MY_01_N025
import com.jalnotec.core.localization.V_MY_01_N026
import com.jalnotec.core.localization.V_MY_20_N010
import com.jalnotec.core.localization.common_copy_clipboard
import com.jalnotec.core.localization.referral_share_link
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.sharecontents.shareImageOrText
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.TextMenuItem
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.defaultTextStyle
import com.jalnotec.core.ui.textDp
import com.jalnotec.core.ui.theme.textDeepDark
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.features.home.account.AccountViewModel
import com.jalnotec.features.main.MainActivity

/**
 * Entry point for the destination. The view model defaults to hiltViewModel(), so the route and
 * the screen share one instance scoped to the navigation entry.
 */
@Composable
fun HomeReferralRoute(
    navController: NavController,
    model: AccountViewModel = hiltViewModel(),
) {

    // The Unit key makes this run once when the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
    }

    HomeReferralScreen(navController, model)
}


/**
 * Screen body, with a scrolling content column above a fixed share-button row and an error dialog
 * layered on top.
 */
@Composable
fun HomeReferralScreen(
    navController: NavController,
    viewModel: AccountViewModel,
) {

    val localization = Vocabulary.localization
    val context = LocalContext.current
    // Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED.
    val userDefaultInfo = viewModel.userDefaultInfo.collectAsStateWithLifecycle()
    val isSetReferralSuccess = viewModel.isSetReferralSuccess.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition from a fixed signup address plus f05. For example, an f05 of
    // ABC123 gives a link ending in referral=ABC123.
    val link = "https://app.example/signup/email?referral=" + userDefaultInfo.value.f05
    val clipboardManager = LocalClipboardManager.current
    // Holds the code being typed. It is remembered, so it survives recomposition but not leaving
    // the composition.
    val codeString = remember { mutableStateOf("") }
    // Tracks the field's focus only so the cursor can be hidden when the field is unfocused.
    val haveFocus = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on the success flag, so this runs on first composition and again whenever the flag
    // changes. Each run reloads user info and empties the field, which in turn disables the submit
    // button.
    LaunchedEffect(isSetReferralSuccess.value) {
        viewModel.userInfo()
        codeString.value = ""
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
    ) {
        // Starts at offset 0. The state is remembered, so the scroll position survives
        // recomposition.
        val scroll = rememberScrollState(0)
        // weight(1f) gives this column all height left over after the bottom share row, so only
        // this part scrolls and the share button stays visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scroll)
                .weight(1f)
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            // Tapping the menu item opens the referral information destination on the same
            // NavController.
            TextMenuItem(
                modifier = Modifier.fillMaxWidth(),
                text = V_MY_01_N025(localization)
            ) {
                navController.navigate(Destination.HOME_REFERRAL_INFORMATION.route)
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            VexkText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                type = VexkTextType.bodySmallGrey,
                text = V_MY_01_N026(localization)
            )
            // Modifier order matters here. onFocusChanged sits before focusTarget, so it reports
            // the focus state of that target, and focusRequester is attached to the same node.
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .height(35.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer, vexkShapes.small)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Mirrors the focus state into haveFocus, which picks the cursor brush
                        // below.
                        if (it.isFocused) {
                            haveFocus.value = true
                        } else {
                            haveFocus.value = false
                        }
                    }
                    .focusTarget(),
                value = codeString.value,
                onValueChange = {
                    codeString.value = it
                },
                textStyle = defaultTextStyle.copy(
                    color = textWhite,
                    fontSize = 15.dp.textDp(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                ),
                // The code can only be entered while no referrer is set
                enabled = userDefaultInfo.value.f04.isEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(),
                singleLine = true,
                maxLines = 1,
                interactionSource = remember { MutableInteractionSource() },
                cursorBrush = if (haveFocus.value) {
                    SolidColor(MaterialTheme.colorScheme.tertiaryContainer)
                } else SolidColor(Color.Transparent),
                decorationBox = { innerTextField ->
                    DefaultBaseTextFieldDecoration(
                        contentPadding = PaddingValues(horizontal = 5.dp),
                        innerTextField = innerTextField
                    )
                }
            )
            // Enabled only while the field holds at least one character, so an empty code is never
            // submitted.
            AppButton(
                enable = codeString.value.isNotEmpty(),
                text = V_MY_20_N010(localization),
                buttonTextColor = MaterialTheme.colorScheme.primaryContainer,
                buttonColor = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Filled,
            ) {
                // Sends the raw typed text with no trimming or validation. A success change to
                // isSetReferralSuccess re-runs the effect above.
                viewModel.setReferralId(codeString.value)
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    VexkText(type = VexkTextType.bodySmallGrey, text = V_MY_01_N010(localization))
                    VexkText(
                        type = VexkTextType.bodyMediumWhite,
                        text = userDefaultInfo.value.f05
                    )
                }

                // Copies f05 exactly as displayed and confirms with a short toast in the current
                // locale.
                IconButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(userDefaultInfo.value.f05))
                        Toast.makeText(
                            context,
                            common_copy_clipboard(localization),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    content = copyIcon,
                )
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    VexkText(type = VexkTextType.bodySmallGrey, text = V_MY_01_N011(localization))
                    VexkText(
                        modifier = Modifier,
                        type = VexkTextType.bodySmallGrey, text = link,
                        color = MaterialTheme.colorScheme.onTertiary
                    )
                }

                // Despite the share icon, this button copies the link to the clipboard rather than
                // opening a share sheet.
                IconButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(link))
                        Toast.makeText(
                            context,
                            common_copy_clipboard(localization),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    content = shareIcon,
                )
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp))
            VexkText(type = VexkTextType.bodySmallGrey, text = V_MY_01_N012(localization))
            // Shows f04, the same value whose emptiness decides whether the code field is enabled.
            VexkText(type = VexkTextType.bodySmallGrey, text = userDefaultInfo.value.f04)
        }

        // Sits outside the scrolling column, so it stays pinned at the bottom of the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            AppButton(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onTertiary, vexkShapes.small)
                    .weight(0.5f),
                text = referral_share_link(localization),
                buttonTextColor = textDeepDark,
                enable = true,
            ) {
                // Uses the application context instead of the composition's LocalContext. The
                // shared text is the localized label, and the link is passed separately as
                // referralLink.
                shareImageOrText(
                    context = VexkApplication.applicationContext(),
                    text = V_MY_01_N011(localization),
                    coin = "",
                    imageUrl = null,
                    referralLink = link
                )
            }
        }
    }

    // Collected after the layout, so the dialog below is drawn over the screen content.
    val error = viewModel.vexkError.collectAsStateWithLifecycle()

    // The dialog stays in composition while isError() reports true. The confirm handler calls
    // reset on the error object for every error type.
    if (error.value.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            message = error.value.errorMessage(),
            confirmButtonListener = {
                if (error.value.type == VexkErrorType.NEED_LOGIN) {
                    // For NEED_LOGIN the error is reset before the guest session is stored and the
                    // app navigates to login, and reset is called again after the branch.
                    error.value.reset()
                    // Stores guest authorization through VexkApplication.setAuthorizedData before
                    // the login route is opened.
                    VexkApplication.setAuthorizedData("guest", "", "", null, false)
                    navController.navigate(Destination.LOGIN.route)
                }
                error.value.reset()
            },

            )
    }
}

/**
 * Copies the referral code; the drawable keeps its own colours.
 */
private val copyIcon: @Composable () -> Unit = {
    Icon(
        painterResource(AppIcons.copy.id),
        tint = Color.Unspecified,
        contentDescription = "copy",
    )
}

/**
 * Copies the referral link.
 */
private val shareIcon: @Composable () -> Unit = {
    Icon(
        Icons.Rounded.Share,
        tint = MaterialTheme.colorScheme.onTertiary,
        contentDescription = "share",
    )
}

/**
 * Centres the code field's text inside the given padding.
 */
@Composable
private fun DefaultBaseTextFieldDecoration(
    contentPadding: PaddingValues,
    innerTextField: @Composable () -> Unit
) {
    // fillMaxSize stretches the box to the field's fixed 35dp height, so Center alignment centres
    // the text vertically as well as horizontally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        innerTextField()
    }
}
