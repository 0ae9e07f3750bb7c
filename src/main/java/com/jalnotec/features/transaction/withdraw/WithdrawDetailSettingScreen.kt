/*
 * Drives a withdrawal form from the flows of WithdrawalDetailViewModel: the user picks a
 * blockchain network, enters an address, verifies it through onClickVerifyButton, enters an amount
 * and an optional memo, then confirms with a two-step code dialog. The model reports results as
 * one-shot boolean flags. Each flag is consumed during composition, which updates local state
 * (steps, dialog visibility, loading) and then calls the matching reset method so it acts once.
 * The enable rules follow a fixed order. A network must be selected before the address can be
 * verified, and the address must be verified before the amount is editable. The network, the
 * verified address and a passing availability check must all hold before withdraw is pressed.
 * After that, requestVerificationCode("E") opens the dialog at step 0, and a successful "E" check
 * moves it to step 1, where the code is checked with "O".
 */
package com.jalnotec.features.transaction.withdraw

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_01_P01_N004
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_MY_04_N004
import com.jalnotec.core.localization.V_MY_04_N005
import com.jalnotec.core.localization.V_MY_04_N011
import com.jalnotec.core.localization.V_MY_04_N020
import com.jalnotec.core.localization.V_MY_05_N021
import com.jalnotec.core.localization.V_MY_05_P04_N001
import com.jalnotec.core.localization.V_MY_19_N012
import com.jalnotec.core.localization.V_SP_08_N003
import com.jalnotec.core.localization.V_SP_10_N006
import com.jalnotec.core.localization.WA_DE_027
import com.jalnotec.core.localization.WA_WI_030
import com.jalnotec.core.localization.common_invoice
import com.jalnotec.core.localization.common_long_press
import com.jalnotec.core.localization.common_minimum
import com.jalnotec.core.localization.common_send_from
import com.jalnotec.core.localization.common_tag_memo
import com.jalnotec.core.localization.common_tip
import com.jalnotec.core.localization.common_verify
import com.jalnotec.core.localization.transaction_need_verify_address
import com.jalnotec.core.localization.transaction_withdraw_limit_kyc
import com.jalnotec.core.localization.transaction_withdraw_limit_not_kyc
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.DefaultTextField
import com.jalnotec.core.ui.InputAddressWithQr
import com.jalnotec.core.ui.InputAmountForWithdraw
import com.jalnotec.core.ui.ReadOnlyNetwork
import com.jalnotec.core.ui.SelectBlockchainNetwork
import com.jalnotec.core.ui.VerifyEditCodeDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM
import com.jalnotec.vexk.R
import timber.log.Timber
import java.util.Locale

/**
 * addressFromQr only seeds the address field on first composition. isGettingQr is not read in this
 * body. onLoadingProgress is called with true when a request starts and false when a result flag
 * arrives or the dialog is dismissed, so the caller can show a progress overlay.
 */
@Composable
internal fun WithdrawDetailSettingScreen(
    localization: Localization,
    model: WithdrawalDetailViewModel,
    addressFromQr: String,
    isGettingQr: Boolean = false,
    onClickVerifyButton: (String) -> Unit,
    onClickQrButton: () -> Unit,
    onLoadingProgress: (Boolean) -> Unit = {},
) {
    // The application context is used because it is only needed for Toasts and does not depend on
    // the hosting activity.
    val context = LocalContext.current.applicationContext

    // This can be null, so every hide() call goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    val userEmail = model.userEmail.collectAsStateWithLifecycle()

    // This flag only chooses which limit label is shown in the tip section. The limit values
    // themselves come from walletInfo in both cases.
    val isRegistedKyc = model.registeredKyc.collectAsStateWithLifecycle()

    val coinListForTransaction = model.selectedCoinForTransaction.collectAsStateWithLifecycle()

    // blockchain network
    val blockchainNetworkList = model.networkList.collectAsStateWithLifecycle()

    // Becomes true by auto-selection or by a user pick, and is never set back to false here. It
    // gates the address field, the verify action, the amount field and the withdraw button.
    var isSelectedNetwork = remember {
        mutableStateOf(false)
    }
    // -1 means no network item is selected yet. 0 is set by the single-network auto-selection
    // below.
    val selectedNetworkItemIndex = remember { mutableIntStateOf(-1) }

    // When the list holds exactly one network, it is selected automatically. The isSelectedNetwork
    // guard makes this run once rather than on every recomposition. With two or more networks,
    // nothing is selected until the user picks one.
    if (blockchainNetworkList.value != null) {
        if (blockchainNetworkList.value!!.count() == 1 && !isSelectedNetwork.value) {
            isSelectedNetwork.value = true
            selectedNetworkItemIndex.intValue = 0
            model.setSelectedNetwork(blockchainNetworkList.value!!.first())
        }
    }

    // The decimal count is passed to the amount input and to the balance formatting further down.
    val coinDecimalPoint = model.selectedCoinDecimalPoint.collectAsStateWithLifecycle()

    val paramSendAmount = model.paramSendAmount.collectAsStateWithLifecycle()

    // Null until the model loads it. Every read of f04 through f10 below has a placeholder or
    // fallback for the null case.
    val walletInfo = model.walletInfoByWithdraw.collectAsStateWithLifecycle()

    // True once the model accepts the entered address. It locks the address field, enables the
    // amount field, tints the address field and triggers the available-amount recalculation.
    val confirmedValidatedWalletAddress =
        model.confirmedValidatedWalletAddress.collectAsStateWithLifecycle()

    val showMessageConfirmWalletAddress =
        model.showMessageConfirmWalletAddress.collectAsStateWithLifecycle()

    // Only when this equals "0" is the fee-channel toggle button shown.
    val availableChannelType = model.availableWithdrawChannelType.collectAsStateWithLifecycle()

    val paramChannelType = model.paramChannelType.collectAsStateWithLifecycle()

    // One-shot flag. The Toast is shown, then the flag is reset so the next recomposition does not
    // show it again.
    if (showMessageConfirmWalletAddress.value) {
        Toast.makeText(
            context,
            "Confirm validated Wallet address !",
            Toast.LENGTH_LONG
        ).show()
        model.resetShowMessageConfirmWalletAddress()
    }

    // Wallet Address
    val walletAddressFromQr = model.walletAddressFromQr.collectAsStateWithLifecycle()

    // wallet address input
    var textInputWalletAddress = remember {
        // remember has no key, so a later change to addressFromQr does not replace what the user
        // typed. Later QR results arrive through model.walletAddressFromQr instead.
        mutableStateOf(addressFromQr)
    }

    // Marks that the model's QR address has already been copied into the field. Without it, the
    // copy below would overwrite user edits on every recomposition.
    var isGetFromQR = remember { mutableStateOf(false) }

    // The verify button is enabled exactly when the address text is non-empty. It is recomputed on
    // each edit and set to true on a QR copy.
    var canPressButtonVerify = remember {
        mutableStateOf(textInputWalletAddress.value.length > 0)
    }

    // This copies a pending QR address into the field once. It stays inert until the user edits
    // the text or presses the QR button again, because both clear isGetFromQR.
    if (walletAddressFromQr.value.isNotEmpty() && !isGetFromQR.value) {
        textInputWalletAddress.value = walletAddressFromQr.value
        canPressButtonVerify.value = true
        isGetFromQR.value = true
    }

    // Holds the raw text shown in the amount field, which may contain commas. withdrawAmount holds
    // the parsed number.
    var textInputAmount = remember { mutableStateOf("0") }

    val withdrawAmount = remember {
        mutableStateOf(0.0)
    }

    var textInputMemoTag = remember { mutableStateOf("") }

    // Result of the model's availability check for the current amount and fee. It is one of the
    // three conditions that enable the withdraw button.
    var ableAmount = remember {
        mutableStateOf(false)
    }

    // recalculate available amount when the wallet address validation changes
    LaunchedEffect(confirmedValidatedWalletAddress.value) {
        // The effect reruns whenever validation flips, but only recomputes when it becomes true.
        // When validation is lost, the old value is kept, and the button still disables because it
        // also requires a validated address.
        if (confirmedValidatedWalletAddress.value) {
            ableAmount.value = model.calculateAvailableAmountByChangeFee()
        }
    }

    // 0 is the first code stage, checked with "E". 1 is the second stage, checked with "O". The
    // dialog is told only whether this is non-zero.
    val steps = remember {
        mutableIntStateOf(0)
    }

    val textVerifiedCode = remember {
        mutableStateOf("")
    }

    // Set to true to make the dialog clear its code input. It is never set back to false in this
    // function.
    val resetVerifiedCodeText = remember {
        mutableStateOf(false)
    }

    val successVerifyWalletAddressAndAmount =
        model.confirmedRequestOrProcessWithdraw.collectAsStateWithLifecycle()

    val errorVerifyWalletAddressAndAmount =
        model.notConfirmedRequestOrProcessWithdraw.collectAsStateWithLifecycle()

    // Tracks the same loading state that is reported through onLoadingProgress. It is updated at
    // every point where that callback is called.
    val isProgressLoading = remember { mutableStateOf(false) }

    val openDialogVerifyCode = remember {
        mutableStateOf(false)
    }

    // The withdraw request was accepted, so stop loading and open the code dialog at step 0.
    if (successVerifyWalletAddressAndAmount.value) {
        model.resetConfirmedRequestOrProcessWithdraw()
        isProgressLoading.value = false
        onLoadingProgress(false)
        steps.intValue = 0
        openDialogVerifyCode.value = true
    }

    // The withdraw request was rejected, so stop loading, return to step 0 and keep the dialog
    // closed.
    if (errorVerifyWalletAddressAndAmount.value) {
        model.resetNotConfirmedRequestOrProcessWithdraw()
        isProgressLoading.value = false
        onLoadingProgress(false)
        steps.intValue = 0
        openDialogVerifyCode.value = false
    }

    val successVerifyEmailCode = model.confirmedVerifiedEmailCode.collectAsStateWithLifecycle()
    val errorVerifyEmailCode = model.notConfirmedVerifiedEmailCode.collectAsStateWithLifecycle()

    // The first code passed. The typed code is cleared, the dialog advances to step 1, and the
    // next submit calls checkVerificationCode with "O".
    if (successVerifyEmailCode.value) {
        model.resetConfirmedVerifiedEmailCode()
        textVerifiedCode.value = ""
        resetVerifiedCodeText.value = true
        isProgressLoading.value = false
        onLoadingProgress(false)
        steps.intValue = 1
        openDialogVerifyCode.value = true
    }

    // A code check failed. The input is cleared, the flow returns to step 0 and the dialog is
    // closed, so the user must press withdraw again to get a new code.
    if (errorVerifyEmailCode.value) {
        model.resetNotConfirmedVerifiedEmailCode()
        textVerifiedCode.value = ""
        resetVerifiedCodeText.value = true
        isProgressLoading.value = false
        onLoadingProgress(false)
        steps.intValue = 0
        openDialogVerifyCode.value = false
    }

    // verification and withdrawal process has ended
    if (model.isEndedProcessVerifyCodeAndWithdraw.collectAsStateWithLifecycle().value) {
        isProgressLoading.value = false
        onLoadingProgress(false)
        model.resetEndedProcessVerifyCodeAndWithdraw()
    }

    // Clears the code, resets to step 0, closes the dialog and shows the V_MY_05_P04_N001 message.
    // The amount, address and memo fields are not cleared here.
    if (model.completedWithdrawal.collectAsStateWithLifecycle().value) {
        textVerifiedCode.value = ""
        resetVerifiedCodeText.value = true
        steps.intValue = 0
        openDialogVerifyCode.value = false
        Toast.makeText(
            context,
            V_MY_05_P04_N001(localization),
            Toast.LENGTH_SHORT
        ).show()
    }

    // The outer column splits into a weighted, scrollable form area and a fixed bottom area, so
    // the withdraw button stays visible while the form scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The header is drawn only once the selected coin is known. Before that the top of the
            // form starts with the network label.
            coinListForTransaction.value?.let { coin ->
                VexkText(
                    type = VexkTextType.headlineWhite,
                    text = V_MY_01_P01_N004(localization) + " " + coin.f01,
                    textAlign = TextAlign.Start
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = V_MY_04_N004(localization),
                    textAlign = TextAlign.Start
                )
                // The list may be null while loading. The current index and the auto-selection
                // flag are passed in so the widget can reflect the selection made above.
                SelectBlockchainNetwork(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    localization,
                    true,
                    !isSelectedNetwork.value,
                    blockchainNetworkList.value,
                    selectedNetworkItemIndex.intValue
                ) { index: Int, selectedNetworkModel: BlockchainNetworkModel ->
                    isSelectedNetwork.value = true
                    // Only a change to a different network updates the model and drops address
                    // validation. Picking the same item again keeps a verified address valid.
                    if (selectedNetworkItemIndex.intValue != index) {
                        model.setSelectedNetwork(selectedNetworkModel)
                        model.resetConfirmedValidatedWalletAddress()
                    }
                    // The index is stored after the comparison above, so that check sees the
                    // previous selection.
                    selectedNetworkItemIndex.intValue = index
                }
            }

            Spacer(modifier = Modifier.height(15.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        type = VexkTextType.bodyMediumWhite,
                        text = V_MY_04_N005(localization) + "/" + common_invoice(localization),
                        textAlign = TextAlign.Start
                    )
                    // Enabled from canPressButtonVerify, which only checks for non-empty text. The
                    // network requirement is checked inside the click handler.
                    AppButton(
                        Modifier.size(80.dp, 30.dp),
                        common_verify(localization),
                        textBlack,
                        MaterialTheme.colorScheme.onTertiary,
                        canPressButtonVerify.value
                    ) {
                        // Without a selected network the address is not sent, and the V_MY_04_N020
                        // message is shown instead.
                        if (isSelectedNetwork.value) {
                            keyboardController?.hide()
                            // Passes the raw field text to the caller. The outcome comes back
                            // later through confirmedValidatedWalletAddress.
                            onClickVerifyButton(textInputWalletAddress.value)
                        } else {
                            Toast.makeText(
                                context,
                                V_MY_04_N020(localization),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // The field is editable only after a network is chosen and until the address is
                // validated. A validated address therefore cannot be changed without a network
                // change, which drops the validation.
                InputAddressWithQr(
                    Modifier.fillMaxWidth(),
                    40.dp,
                    textInputWalletAddress.value,
                    { text: String ->
                        if (textInputWalletAddress.value != text) {
                            // Any real text change drops the QR state and the model's validation,
                            // so an edited address must be verified again. Setting the same text
                            // again keeps both.
                            isGetFromQR.value = false
                            model.resetWalletAddressFromQr()
                            model.resetConfirmedValidatedWalletAddress()
                        }
                        // The text is stored after the comparison above, so that check compares
                        // against the previous value.
                        textInputWalletAddress.value = text
                        canPressButtonVerify.value = textInputWalletAddress.value.length > 0
                    },
                    if (confirmedValidatedWalletAddress.value) {
                        // Tints the address field while it holds a validated address.
                        MaterialTheme.colorScheme.onTertiary
                    } else {
                        Color.Unspecified
                    },
                    enabled = isSelectedNetwork.value && !confirmedValidatedWalletAddress.value,
                    placeholder = common_long_press(localization) + "/" + WA_DE_027(localization)
                ) {
                    // Clearing isGetFromQR lets the next non-empty walletAddressFromQr from the
                    // model be copied into the field.
                    keyboardController?.hide()
                    isGetFromQR.value = false
                    // Logs the current field text before handing control to the QR scanner
                    // callback.
                    Timber.tag("Vexk").i("addressText: " + textInputWalletAddress.value)
                    onClickQrButton()
                }

                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = V_MY_05_N021(localization),
                    color = MaterialTheme.colorScheme.onTertiary,
                    textAlign = TextAlign.Start
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = V_MY_03_N029(localization),
                    textAlign = TextAlign.Start
                )
                // Editable only when a network is selected and the address is validated. The three
                // callbacks handle text changes, show the transaction_need_verify_address message,
                // and fill in the maximum amount.
                InputAmountForWithdraw(
                    Modifier.fillMaxWidth(),
                    localization,
                    40.dp,
                    textInputAmount.value,
                    withdrawAmount.value,
                    if (coinListForTransaction.value != null) coinListForTransaction.value!!.f01 else "---",
                    coinDecimalPoint.value,
                    { amountString: String ->
                        textInputAmount.value = amountString
                        // Empty text counts as 0.0. Otherwise commas are stripped before parsing,
                        // so "1,234.5" becomes 1234.5. Text that does not parse keeps the previous
                        // withdrawAmount while the field still shows the new text.
                        if (amountString.isEmpty()) {
                            withdrawAmount.value = 0.0
                        } else {
                            amountString.replace(",", "").toDoubleOrNull()?.let {
                                withdrawAmount.value = it
                            }
                        }
                        // The availability check is rerun on every keystroke using the parsed
                        // number's string form, so 1234.5 is passed as "1234.5".
                        ableAmount.value = model.calculateAvailableAmount(withdrawAmount.value.toString())
                    },
                    {
                        Toast.makeText(
                            context,
                            transaction_need_verify_address(localization),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    {
                        // The model supplies the maximum amount. It is shown with addComma at 8
                        // decimals, then passed through the same availability check as a typed
                        // amount.
                        withdrawAmount.value = model.calculateMaxAmount()
                        textInputAmount.value =
                            ConverterM.addComma(withdrawAmount.value.toString(), 8).toString()
                        ableAmount.value = model.calculateAvailableAmount(withdrawAmount.value.toString())
                    },
                    enabled = isSelectedNetwork.value && confirmedValidatedWalletAddress.value
                )
                // Shows the minimum from walletInfo.f07, or "0" before walletInfo has loaded.
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = "${common_minimum(localization)} ${
                        if (walletInfo.value != null) walletInfo.value!!.f07 else "0"
                    }",
                    textAlign = TextAlign.Start
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            // memo / tag input is shown only when the wallet requires it
            val isRequiredMemo = walletInfo.value?.f10?.lowercase(Locale.ROOT) ?: "n"
            if (isRequiredMemo == "y") {
                Column(modifier = Modifier.fillMaxWidth()) {
                    VexkText(
                        type = VexkTextType.bodyMediumWhite,
                        text = common_tag_memo(localization),
                        textAlign = TextAlign.Start
                    )
                    // The memo is kept only in local state. It reaches the model through setTxTag
                    // when withdraw is pressed.
                    DefaultTextField(
                        Modifier.fillMaxWidth(),
                        40.dp,
                        textInputMemoTag.value,
                        { memo: String ->
                            textInputMemoTag.value = memo
                        },
                        placeholder = ""
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = common_send_from(localization),
                    textAlign = TextAlign.Start
                )
                // A fixed, non-editable field showing the V_MY_04_N011 text as the source.
                ReadOnlyNetwork(
                    Modifier.fillMaxWidth(),
                    40.dp,
                    V_MY_04_N011(localization),
                    placeholder = ""
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    VexkText(
                        Modifier.alignByBaseline(),
                        VexkTextType.bodySmallGrey,
                        V_SP_08_N003(localization),
                        textAlign = TextAlign.Start
                    )
                    // Shows walletInfo.f04 formatted with the coin's decimal count, followed by
                    // the coin's f01. A run of dashes is shown until walletInfo loads.
                    VexkText(
                        Modifier.alignByBaseline(),
                        VexkTextType.bodySmallGrey,
                        if (walletInfo.value != null) {
                            " ${
                                ConverterM.addComma(walletInfo.value!!.f04, coinDecimalPoint.value)
                            } ${coinListForTransaction.value?.f01}"
                        } else {
                            "-------"
                        },
                        textAlign = TextAlign.Start
                    )
                }
            }

            Spacer(modifier = Modifier.height(25.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = common_tip(localization),
                    textAlign = TextAlign.Start
                )
                // The two branches differ only in the label text. Both show f08 / f09 formatted
                // with zero decimals, followed by the common_usdt string.
                if (isRegistedKyc.value) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        VexkText(
                            Modifier.alignByBaseline(),
                            VexkTextType.bodySmallGrey,
                            transaction_withdraw_limit_kyc(localization),
                            textAlign = TextAlign.Start
                        )
                        VexkText(
                            Modifier.alignByBaseline(),
                            VexkTextType.bodyMediumWhite,
                            if (walletInfo.value != null) {
                                // Zero decimals are passed to addComma here, unlike the 8 decimals
                                // used for coin amounts.
                                ConverterM.addComma(walletInfo.value!!.f08, 0) + " / " +
                                    ConverterM.addComma(walletInfo.value!!.f09, 0) + " " +
                                    stringResource(R.string.common_usdt)
                            } else {
                                "---/--- " + stringResource(R.string.common_usdt)
                            },
                            textAlign = TextAlign.End
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        VexkText(
                            Modifier.alignByBaseline(),
                            VexkTextType.bodySmallGrey,
                            transaction_withdraw_limit_not_kyc(localization),
                            textAlign = TextAlign.Start
                        )
                        VexkText(
                            Modifier.alignByBaseline(),
                            VexkTextType.bodyMediumWhite,
                            if (walletInfo.value != null) {
                                ConverterM.addComma(walletInfo.value!!.f08, 0) + " / " +
                                    ConverterM.addComma(walletInfo.value!!.f09, 0) + " " +
                                    stringResource(R.string.common_usdt)
                            } else {
                                "---/--- " + stringResource(R.string.common_usdt)
                            },
                            textAlign = TextAlign.End
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(55.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // Summary label for the amount that will be sent. The value comes from the model
                // rather than the local input.
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = V_MY_19_N012(localization) + " " + V_MY_03_N029(localization),
                    textAlign = TextAlign.Start
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // paramSendAmount is read from the model and formatted with 8 decimals. It can
                    // therefore differ from the text typed in the amount field.
                    VexkText(
                        Modifier.alignByBaseline(),
                        VexkTextType.headlineWhite,
                        ConverterM.addComma(paramSendAmount.value, 8).toString(),
                        textAlign = TextAlign.Start
                    )
                    VexkText(
                        Modifier.alignByBaseline(),
                        VexkTextType.labelMediumWhite,
                        if (coinListForTransaction.value != null) {
                            " " + coinListForTransaction.value!!.f01
                        } else {
                            " ---"
                        },
                        textAlign = TextAlign.Start
                    )
                }
                // The fee line reads f06 when the channel type is "2", and f05 for "1" or any
                // other value.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // fee text depends on the selected withdraw channel type
                    val feeText = when (paramChannelType.value) {
                        "1" -> "${V_MY_04_N004(localization)} ${V_SP_10_N006(localization)} ${walletInfo.value?.f05} ${coinListForTransaction.value?.f01}"
                        "2" -> "${V_MY_04_N004(localization)} ${V_SP_10_N006(localization)} ${walletInfo.value?.f06} ${coinListForTransaction.value?.f01}"
                        else -> "${V_MY_04_N004(localization)} ${V_SP_10_N006(localization)} ${walletInfo.value?.f05} ${coinListForTransaction.value?.f01}"
                    }
                    VexkText(
                        type = VexkTextType.labelMediumLightGrey,
                        text = feeText,
                        textAlign = TextAlign.Start
                    )
                    // The toggle flips the channel between "2" and "1": any value other than "2"
                    // becomes "2". Because the fee changes, it then reruns the fee-aware
                    // availability check.
                    if (availableChannelType.value == "0") {
                        IconButton(onClick = {
                            if (paramChannelType.value != "2") {
                                model.setChannelType("2")
                            } else {
                                model.setChannelType("1")
                            }
                            ableAmount.value = model.calculateAvailableAmountByChangeFee()
                        }) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp)
        ) {
            // Withdraw needs a validated address, a passing availability result and a selected
            // network. The background colour below tests the same three conditions.
            val canWithdraw =
                confirmedValidatedWalletAddress.value && ableAmount.value && isSelectedNetwork.value
            AppButton(
                Modifier.background(
                    if (confirmedValidatedWalletAddress.value && ableAmount.value && isSelectedNetwork.value) {
                        MaterialTheme.colorScheme.onTertiary
                    } else {
                        MaterialTheme.colorScheme.surface
                    },
                    vexkShapes.small
                ),
                WA_WI_030(localization),
                textBlack,
                enabled = canWithdraw
            ) {
                // Stores the memo, starts loading, closes any open dialog and requests a code with
                // "E". The reply arrives as confirmedRequestOrProcessWithdraw or
                // notConfirmedRequestOrProcessWithdraw, handled near the top.
                keyboardController?.hide()
                model.setTxTag(textInputMemoTag.value)
                isProgressLoading.value = true
                onLoadingProgress(true)
                openDialogVerifyCode.value = false
                model.requestVerificationCode("E")
            }
        }
    }

    // Shown only while openDialogVerifyCode is true. The flags above open and close it as results
    // arrive.
    if (openDialogVerifyCode.value) {
        // The callbacks, in order, store each typed code, submit the code for the current step,
        // and dismiss the dialog.
        VerifyEditCodeDialog(
            userEmail.value,
            steps.intValue != 0,
            true,
            resetVerifiedCodeText.value,
            { code: String ->
                textVerifiedCode.value = code
            },
            {
                // Step 0 checks the code with "E" and step 1 with "O". Loading is started before
                // the check in either case.
                isProgressLoading.value = true
                onLoadingProgress(true)
                when (steps.intValue) {
                    0 -> model.checkVerificationCode(textVerifiedCode.value, "E")
                    1 -> model.checkVerificationCode(textVerifiedCode.value, "O")
                }
            },
            {
                // Dismissing clears the code, returns to step 0, stops loading and closes the
                // dialog. The whole withdraw flow must then be started again from the button.
                textVerifiedCode.value = ""
                resetVerifiedCodeText.value = true
                steps.intValue = 0
                isProgressLoading.value = false
                onLoadingProgress(false)
                openDialogVerifyCode.value = false
            }
        )
    }
}
