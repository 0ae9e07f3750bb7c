/*
 * Dialog entry points used by the app's screens, plus their previews. Most of them wrap a content
 * card composable in VexkTheme and a Compose Dialog. Several accept alternate parameter names for
 * the same value and merge them with elvis chains into local vals that shadow the parameters, so
 * the first non-null alias wins and the plain parameter is the last fallback. The merged values go
 * to a separate card composable, which draws the buttons, while the wrapper supplies the
 * dismiss-request callback and, in a few cases, derived text or remembered state.
 * AnimatedNotification is the exception: it draws its own full-screen overlay and embeds a web
 * view.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.VexkStrings
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.A01_N001
import com.jalnotec.core.localization.need_otp_withdraw
import com.jalnotec.core.localization.spot_order_limit_order_description
import com.jalnotec.core.localization.spot_order_limit_order_title
import com.jalnotec.core.localization.stringsNegocia_00160
import com.jalnotec.core.localization.trades_cancel_order
import com.jalnotec.core.localization.trades_cancel_order_confirm
import com.jalnotec.utils.ConverterM

/**
 * Back presses and outside taps go only to onDismiss, while the card receives only onClickStore,
 * so closing after the store click is left to the caller.
 */
@Composable
fun GoStoreDialog(
    onClickStore: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    VexkTheme {
        Dialog(
            onDismissRequest = onDismiss,
        ) {
            GoStoreCardContent(onClickStore)
        }
    }
}

/**
 * Positive is taken from onConfirm, then onPositiveClick, then a no-op. Negative falls through
 * onCancel, onNegativeClick, onDismissRequest and finally onDismiss. For example, a call with only
 * onDismissRequest = x makes both the dismiss request and the negative button call x.
 */
@Composable
fun VexkDialog(
    title: String,
    description: String = "",
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    // Other names the screens use: text/body for description, onConfirm for the positive button,
    // onCancel for the negative one (onDismiss when none is given), onDismissRequest for dismissal.
    text: String? = null,
    body: String? = null,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    VexkTheme {
        // The dismiss request prefers onDismissRequest over onDismiss, so passing both means
        // onDismiss is never used here.
        Dialog(onDismissRequest = onDismissRequest ?: onDismiss) {
            VexkDialogContent(
                title = title,
                description = body ?: text ?: description,
                onPositiveClick = onConfirm ?: onPositiveClick ?: {},
                onNegativeClick = onCancel ?: onNegativeClick ?: onDismissRequest ?: onDismiss
            )
        }
    }
}

/**
 * Draws a full-screen overlay with a card holding a title row and a web view. A tap anywhere on
 * the overlay, or on the X button, calls onClickClosed.
 */
@Composable
fun AnimatedNotification(
    title: String,
    onClickClosed: () -> Unit,
    selectedLocale: VexkStrings,
) {
    // Read once here. The web view factory below captures this value.
    val notificationUrl = selectedLocale.noticeUrl
    val modifier = Modifier
        .fillMaxSize()
        .background(
            color = Color(0x23FFFFFF) // Specify transparency here
        )
    // The clickable sits on the outermost column, so taps inside the card also reach onClickClosed
    // unless a child consumes them.
    Column(
        modifier = modifier.clickable {
            onClickClosed()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card has a fixed 500dp height plus 150dp of padding above and below, so it needs
        // about 800dp of vertical room to show fully.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 150.dp, bottom = 150.dp, start = 10.dp, end = 10.dp)
                .height(500.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp, bottom = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    VexkText(
                        type = VexkTextType.bodySmallGrey,
                        text = title,
                        color = MaterialTheme.colorScheme.onTertiary,
                    )
                    IconButton(
                        onClick = onClickClosed,
                        modifier = Modifier
                            .size(25.dp),
                        enabled = true
                    ) {
                        Icon(
                            painter = painterResource(id = VexkIcons.X.value),
                            contentDescription = "closed",
                            tint = MaterialTheme.colorScheme.onTertiary,
                        )
                    }
                }

                // AndroidView runs the factory only when the view is first created, and no update
                // block is given. A later change to selectedLocale therefore does not reload the
                // page.
                AndroidView(
                    factory = { context -> AnimatedNotificationWebView(notificationUrl)(context) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Has a single button. Every callback alias collapses into one function that serves both as that
 * button and as the dismiss request.
 */
@Composable
fun VexkAlertDialog(
    title: String,
    description: String = "",
    onDismiss: (() -> Unit)? = null,
    // Other names the screens use for description and for the one button's callback.
    content: String? = null,
    message: String? = null,
    text: String? = null,
    body: String? = null,
    onDismissRequest: (() -> Unit)? = null,
    dismissClick: (() -> Unit)? = null,
    exitApp: (() -> Unit)? = null,
    confirmButtonListener: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // Precedence runs content, then message, then text, then body, and falls back to description.
    val description = content ?: message ?: text ?: body ?: description
    // onConfirm is checked first and the plain onDismiss last, so a caller passing both onConfirm
    // and onDismiss gets only onConfirm, even for back presses. With no callbacks at all, the
    // result is a no-op and the dialog cannot close itself.
    val onDismiss = onConfirm ?: onClick ?: confirmButtonListener ?: exitApp ?: dismissClick ?: onDismissRequest ?: onDismiss ?: {}
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            VexkAlertDialogContent(
                title = title,
                description = description,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Two-button dialog. onGoToSetting and onDismiss are merged from their aliases, and onDismiss is
 * shared by the dismiss request and the card's dismiss button.
 */
@Composable
fun NeedSettingAlertDialog(
    localization: Localization,
    title: String,
    description: String = "",
    onGoToSetting : (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: String? = null,
    onConfirmClick: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
) {
    val description = content ?: description
    // onConfirmClick outranks onGoToSetting. Missing both leaves a no-op.
    val onGoToSetting = onConfirmClick ?: onGoToSetting ?: {}
    val onDismiss = onDismissClick ?: onDismiss ?: {}
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            NeedSettingCardContent(
                localization = localization,
                title = title,
                description = description,
                onGoToSetting = onGoToSetting,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * onDismiss drives both the dismiss request and the card's own close action.
 */
@Composable
fun ComingSoonDialog(
    onDismiss: () -> Unit,
) {
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            ComingSoonDialogContent(onDismiss)
        }
    }
}

/**
 * Holds its own visibility in remembered state starting at true. Once anything sets it to false,
 * this call site stops drawing the dialog for as long as it stays in composition.
 */
@Composable
fun ExitAlertDialog(
    navController : NavController,
    onClickCancel: (Boolean) -> Unit,
    onClickOk: () -> Unit,
) {
    // Keyed by nothing, so leaving composition and coming back is the only thing that resets it to
    // true.
    val openDialog = remember { mutableStateOf(true) }

    if (openDialog.value) {
        VexkTheme {
            // Keyed on the state holder and onClickCancel, so the lambda keeps its identity across
            // recompositions until the callback itself changes.
            val onDismiss = remember(openDialog, onClickCancel) {
                {
                    // Hides the dialog before reporting, then passes false to onClickCancel so the
                    // caller can tell a dismissal happened.
                    openDialog.value = false
                    onClickCancel(false)
                }
            }

            Dialog(onDismissRequest = onDismiss) {
                // The card receives the state holder itself, so its buttons can hide the dialog
                // directly.
                ExitAlertCardContent(
                    openDialog = openDialog,
                    onClickOk = onClickOk,
                    onClickCancel = onClickCancel
                )
            }
        }
    }
}

/**
 * Forwards all order fields unchanged. No formatting with the decimal-point counts happens here;
 * the card receives them as given.
 */
@Composable
fun SpotOrderLimitDialog(
    title: String,
    description: String,
    pair: String,
    orderType: String,
    buySellType: String,
    orderPrice: String,
    orderAmount: String,
    amountDecimalPoint: Int,
    priceDecimalPoint: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read on each composition of this dialog, so the card follows whatever localization is
    // current at that moment.
    val localization = Vocabulary.localization
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            SpotOrderLimitDialogContent(
                localization = localization,
                title = title,
                description = description,
                orderType = orderType,
                orderPrice = orderPrice,
                priceDecimalPoint = priceDecimalPoint,
                orderAmount = orderAmount,
                amountDecimalPoint = amountDecimalPoint,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
                pair = pair,
                buySellType = buySellType
            )
        }
    }
}

/**
 * The card gets only the two button callbacks, and onDismiss is used solely for back presses and
 * outside taps.
 */
@Composable
fun CancelSpotOrderDialog(
    title: String,
    description: String,
    openOrder: OpenOrderSpotModel,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val localization = Vocabulary.localization

    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            CancelSpotOrderDialogContent(
                localization = localization,
                title = title,
                description = description,
                openOrder = openOrder,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
            )
        }
    }
}

/**
 * Code-entry dialog. Aliases for the user id, the OTP flag, the button state, the code callback
 * and the confirm and close actions are merged first. The typed code itself is kept in remembered
 * state owned here and handed to the card.
 */
@Composable
fun VerifyEditCodeDialog(
    userId: String = "",
    availableOtp: Boolean = false,
    enabled: Boolean = true,
    resetCodeText: Boolean = false,
    onValueChangedCode: (String) -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onClickClosed: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    // Other names the screens use: the e-mail the code went to, whether this is the OTP step, the
    // button state, the code callback, confirm and close.
    userEmail: String? = null,
    email: String? = null,
    isVerifying: Boolean? = null,
    isExternalType: Boolean? = null,
    enterVerifyBySMS: Boolean? = null,
    confirmEnabled: Boolean? = null,
    isConfirmButtonActive: Boolean? = null,
    verifyingEnabled: Boolean = true,
    typeVerify: Boolean = true,
    verifiedAtForEasyCharge: Boolean = false,
    resetTextField: Boolean? = null,
    valueChangeCallback: ((String) -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    onCodeChange: ((String) -> Unit)? = null,
    leaveConfirm: (() -> Unit)? = null,
    onVerify: (() -> Unit)? = null,
    onConfirmCode: (() -> Unit)? = null,
    leaveReset: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    val userId = userEmail ?: email ?: userId
    // isVerifying outranks isExternalType, which outranks enterVerifyBySMS, before availableOtp is
    // used.
    val availableOtp = isVerifying ?: isExternalType ?: enterVerifyBySMS ?: availableOtp
    // verifyingEnabled acts as a veto. With confirmEnabled = true and verifyingEnabled = false the
    // button is off, and with no aliases the result is enabled && verifyingEnabled.
    val enabled = (confirmEnabled ?: isConfirmButtonActive ?: enabled) && verifyingEnabled
    val resetCodeText = resetTextField ?: resetCodeText
    val onValueChangedCode = valueChangeCallback ?: onTextChange ?: onCodeChange ?: onValueChangedCode
    val onPositiveClick = leaveConfirm ?: onVerify ?: onConfirmCode ?: onPositiveClick
    // When no close alias is given, the close control falls back to onDismiss.
    val onClickClosed = leaveReset ?: onCancel ?: onClickClosed ?: onDismiss
    val localization = Vocabulary.localization
    // Starts empty and survives recomposition. The card reads and writes it through verifiedCode.
    val codeText = remember { mutableStateOf("") }

    // Clears the code on every composition while the flag stays true, so the caller must drop the
    // flag to let typing persist.
    if (resetCodeText) {
        codeText.value = ""
    }
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            // VerifyEditCodeCard returns a value that is invoked immediately with the trailing
            // parentheses.
            VerifyEditCodeCard(
                availableOtp = availableOtp,
                localization = localization,
                userId = userId,
                enabled = enabled,
                onClickClosed = onClickClosed,
                verifiedCode = codeText,
                onValueChangedCode = onValueChangedCode,
                onPositiveClick = onPositiveClick
            )()
        }
    }
}

/**
 * Shows two amounts and the fee percentage for a transfer. Which amount carries the fee depends on
 * isWithdraw.
 */
@Composable
fun VerifyTransactionForVndDialog(
    amount: Long = 0L,
    fee: Double = 0.03,
    isWithdraw: Boolean = false,
    enabled: Boolean = true,
    onPositiveClick: () -> Unit = {},
    onClickClosed: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    // Other names the screens use for the amount, the fee rate, the kind, the button state and
    // the callbacks.
    resultMoney: Long? = null,
    feeRate: Double? = null,
    isForTransfer: Boolean? = null,
    confirmationAllowed: Boolean? = null,
    isConfirmButtonActive: Boolean? = null,
    verifyingEnabled: Boolean = true,
    onVerify: (() -> Unit)? = null,
    onClickConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    val amount = resultMoney ?: amount
    val fee = feeRate ?: fee
    val isWithdraw = isForTransfer ?: isWithdraw
    // Same rule as the code dialog: any chosen value is ANDed with verifyingEnabled.
    val enabled = (confirmationAllowed ?: isConfirmButtonActive ?: enabled) && verifyingEnabled
    val onPositiveClick = onVerify ?: onClickConfirm ?: onPositiveClick
    val onClickClosed = onCancel ?: onClickClosed ?: onDismiss
    val localization = Vocabulary.localization
    // For a withdrawal the fee is added on top. With amount 1,000,000 and fee 0.03, the string
    // handed to addComma is "1030000.0", because the sum is a Double. At 10,000,000 and above,
    // Kotlin's Double toString switches to exponent form, such as "1.03E7".
    val topAmountForVNDText = when (isWithdraw) {
        true -> ConverterM.addComma((amount + amount * fee).toString()).toString()
        else -> ConverterM.addComma(amount.toString()).toString()
    }
    // For a deposit the fee is taken off the lower figure. With 1,000,000 at 0.03, "970000.0" goes
    // to addComma, while the withdrawal case passes the plain Long text "1000000".
    val bottomAmountForVndText = when (isWithdraw) {
        true -> ConverterM.addComma(amount.toString()).toString()
        else -> ConverterM.addComma((amount - amount * fee).toString()).toString()
    }
    // The rate is scaled to percent before rounding. The default 0.03 gives 3.0, passed with 1 as
    // the second argument.
    val feePercentage = ConverterM.makeDecimal2(fee * 100, 1).toString()
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            VerifyTransactionForVndDialogCard(
                isWithdraw = isWithdraw,
                localization = localization,
                onClickClosed = onClickClosed,
                topAmount = topAmountForVNDText,
                bottomAmount = bottomAmountForVndText,
                percentage = feePercentage,
                enabled = enabled,
                onPositiveClick = onPositiveClick
            )
        }
    }
}

/**
 * Confirm prefers onConfirm, then onPositiveClick, then a no-op. Close prefers onCancel, then
 * onClickClosed, then onDismiss.
 */
@Composable
fun VerifyAccountForVndDialog(
    onPositiveClick: (() -> Unit)? = null,
    onClickClosed: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    val onPositiveClick = onConfirm ?: onPositiveClick ?: {}
    val onClickClosed = onCancel ?: onClickClosed ?: onDismiss
    val localization = Vocabulary.localization
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            VerifyAccountForVndDialogCard(
                localization = localization,
                onClickClosed = onClickClosed,
                onPositiveClick = onPositiveClick
            )
        }
    }
}

/**
 * Three actions reach the card. View history falls back to the positive action when
 * onClickViewHistory is null, and close prefers onClickTransaction before onClickClosed and
 * onDismiss.
 */
@Composable
fun CompletedWithdrawForVndDialog(
    onPositiveClick: (() -> Unit)? = null,
    onClickClosed: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    // The withdraw screen names the buttons: view history, back to the transaction, confirm.
    onClickViewHistory: (() -> Unit)? = null,
    onClickTransaction: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    val onPositiveClick = onConfirm ?: onPositiveClick ?: {}
    val onClickClosed = onClickTransaction ?: onClickClosed ?: onDismiss
    val localization = Vocabulary.localization
    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            CompletedWithdrawForVndDialogContent(
                localization = localization,
                onClickClosed = onClickClosed,
                onClickViewHistory = onClickViewHistory ?: onPositiveClick,
                onPositiveClick = onPositiveClick
            )
        }
    }
}

// 스테이징 알림 다이얼로그
@Composable
fun StagingNotificationDialog(
    onDismiss: () -> Unit,
) {
    // The lines are passed in order, blank entries included, and the card decides how to draw
    // them.
    val notificationText = listOf(
        "* Referral link 수정 - email 가입 페이지",
        "",
        "* (Home) 자산 및 마켓 심볼 크기 일치",
        "",
        "* Deposit/Withdraw 레이아웃 조정",
        "",
        "* (가로, 세로) 차트 전환 ",
        "* Deposit - Share Wallet Address",
        "* Referral - Share referral link"
    )

    VexkTheme {
        Dialog(onDismissRequest = onDismiss) {
            StagingNotificationDialogContent(
                notificationText = notificationText,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Previews below render each dialog with fixed sample values and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun GoStorePreview() {
    VexkTheme {
        GoStoreDialog()
    }
}

@Preview( name = DefaultPreview.TITLE, showBackground = DefaultPreview.SHOW_BACKGROUND)
@Composable
fun DialogPreviewCompact() {
    VexkTheme {
        VexkDialog(
            title = "Dialog title",
            description = stringsNegocia_00160(localization = Vocabulary.localization),
            onPositiveClick = {},
            onNegativeClick = {},
            onDismiss = {}
        )
    }
}

@Preview(name = DefaultPreview.TITLE, showBackground = DefaultPreview.SHOW_BACKGROUND)
@Composable
fun VexkAlertDia항logPreviewCompact() {
    VexkTheme {
        VexkAlertDialog(
            title = "VexkAlertDialog",
            description = stringsNegocia_00160(localization = Vocabulary.localization),
            onDismiss = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NeedSettingAlertDialogPreview() {
    val localization = Vocabulary.localization
    VexkTheme {
        NeedSettingAlertDialog(
            localization = localization,
            title = A01_N001(localization),
            description = need_otp_withdraw(localization),
            onGoToSetting = {},
            onDismiss = {},
            )
    }
}

@Preview(showBackground = true)
@Composable
fun ComingSoonDialogPreview() {
    ComingSoonDialog(onDismiss = {})
}

@Preview(showBackground = true)
@Composable
fun ExitDialogPreview() {
    // The positional empty lambda fills onClickCancel, and the trailing lambda fills onClickOk.
    ExitAlertDialog(navController = rememberNavController(), {}) {}
}

@Preview(showBackground = true)
@Composable
fun SpotOrderLimitDialogPreviewCompact() {
    VexkTheme {
        SpotOrderLimitDialog(
            title = spot_order_limit_order_title(localization = Vocabulary.localization),
            description = spot_order_limit_order_description(localization = Vocabulary.localization),
            orderType = "limit",
            buySellType = "SELL", onPositiveClick = {},
            onNegativeClick = {},
            onDismiss = {},
            amountDecimalPoint = 4,
            priceDecimalPoint = 4,
            orderPrice = "123456",
            orderAmount = "123456",
            pair = "TAOO/USDT"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CancelSpotOrderDialogPreview() {
    val localization = Vocabulary.localization

    VexkTheme {
        // The order model is built positionally with 23 sample strings, so its constructor's
        // parameter order must match.
        CancelSpotOrderDialog(title = trades_cancel_order(localization),  description =  trades_cancel_order_confirm(localization),
            OpenOrderSpotModel("20231107112012123", "2838182741", "2838182741", "BTC/USDT", "USDTS", "1", "123.4", "23.4", "0", "0", "100.0", "987.2", "987.2", "1", "1", "1", "DAY", "20231107112012123", "1", "20231107112012123", "USDT", "2", "2"),  onPositiveClick = {},  onNegativeClick = {},  onDismiss = {})
    }
}

@Preview(showBackground = true)
@Composable
fun VerifyEditCodeDialogPreview() {
    VexkBackground {
        VerifyEditCodeDialog(
            userId = "0x12345678900987654321",
            enabled = true,
            onPositiveClick = {},
            onClickClosed = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun VerifyTransactionForVndDialogPreview() {
    VexkBackground {
        // With these values the top line is built from 1,030,000 and the bottom from 1,000,000 at
        // the default 3% rate.
        VerifyTransactionForVndDialog(
            amount = 1000000L,
            isWithdraw = true,
            enabled = true,
            onPositiveClick = {},
            onClickClosed = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun VerifyAccountForVndDialogPreview() {
    VexkBackground {
        VerifyAccountForVndDialog(
            onPositiveClick = {},
            onClickClosed = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CompletedWithdrawForVndDialogPreview() {
    VexkBackground {
        CompletedWithdrawForVndDialog(
            onPositiveClick = {},
            onClickClosed = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun StagingNotificationDialogPreview() {
    // Shows the fixed note list from StagingNotificationDialog.
    StagingNotificationDialog(
        onDismiss = {}
    )
}
