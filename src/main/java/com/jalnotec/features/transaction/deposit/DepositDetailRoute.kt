/*
 * Shows deposit details for the coin chosen for a transaction. The route checks login and loads
 * the selected coin and network, then the screen loads wallet info. It renders either a
 * create-wallet prompt or the wallet's decoded f01 as a scannable code, followed by a detail list
 * and save and share buttons. Data flows one way: view model flows are collected as
 * lifecycle-aware state, and user actions call back into the view model. A remembered
 * availableSave flag, written by whichever branch draws the code, gates the hint text and both
 * buttons, and view model errors appear as an alert dialog that can redirect to login.
 */
package com.jalnotec.features.transaction.deposit

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import androidx.compose.runtime.MutableState
import com.jalnotec.core.barcodes.BarcodeComponent
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.core.screenshot.ScreenshotState
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_04_N002
import com.jalnotec.core.localization.V_MY_04_N004
import com.jalnotec.core.localization.V_MY_04_N005
import com.jalnotec.core.localization.V_MY_04_N009
import com.jalnotec.core.localization.V_MY_04_N010
import com.jalnotec.core.localization.V_MY_04_N011
import com.jalnotec.core.localization.V_MY_04_N018
import com.jalnotec.core.localization.V_MY_04_N023
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.common_copy_clipboard
import com.jalnotec.core.localization.common_create_wallet
import com.jalnotec.core.localization.common_tag_memo
import com.jalnotec.core.localization.home_account_qr_receive_save_as_image
import com.jalnotec.core.localization.wallet_deposit_share_address
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.screenshot.ScreenshotBox
import com.jalnotec.core.screenshot.rememberScreenshotState
import com.jalnotec.core.sharecontents.saveMediaToStorage
import com.jalnotec.core.sharecontents.shareImageOrText
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textDeepDark
import com.jalnotec.core.ui.theme.vexkShapes
import timber.log.Timber
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Entry point for the destination; the default argument obtains the view model from Hilt, and the
 * same instance is handed to the screen and its detail section.
 */
@Composable
fun DepositDetailRoute(navController: NavController, model: DepositDetailViewModel = hiltViewModel()) {
    // Keyed on Unit, so the block runs once when the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // When checkLogin reports false, the route pops itself off the back stack and the selected
        // coin and network are never requested.
        if (!model.checkLogin()) {
            navController.popBackStack()
        } else {
            model.getSelectedCoinNetworkForTransaction()
        }
    }
    // Composed at once, without waiting for the effect above, so it first renders with whatever
    // the flows hold at that moment.
    DepositDetailScreen(navController, model)
}

/**
 * Lays out a scrolling content column above a fixed row of save and share buttons, then adds the
 * error dialog; the only local state is availableSave and the screenshot and scroll states.
 */
@Composable
fun DepositDetailScreen(navController: NavController, viewModel: DepositDetailViewModel) {
    // Read once per composition and passed to every localized string function below.
    val localization = Vocabulary.localization
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values stay frozen while the screen is in the background.
    val selectedCoin = viewModel.selectedCoinForTransaction.collectAsStateWithLifecycle()
    val walletInfo = viewModel.walletInfo.collectAsStateWithLifecycle()
    val needCreateWallet = viewModel.needCreateWallet.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The application context goes to saveMediaToStorage, while the share button takes its context
    // from VexkApplication instead.
    val applicationContext = context.applicationContext

    // Fixed to QR_CODE, so only the QR branch of the when below runs; switching it to BAR_CODE
    // moves drawing and validation to BarCodeBarCode.
    val barcodeType = BarcodeType.QR_CODE
    // Starts false, so both buttons are disabled and the hint is hidden until a barcode branch has
    // validated the text; remember keeps it across recompositions.
    val availableSave = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Runs once when this column first composes and asks the view model for wallet info, whose
        // result is read through walletInfo.
        LaunchedEffect(Unit) {
            viewModel.viewWalletInfo()
        }

        // Shared between the ScreenshotBox that wraps the code and both button callbacks, which
        // call capture on it when clicked.
        val screenshotState = rememberScreenshotState()
        val scrollState = rememberScrollState()

        // weight(1f) gives this scrolling column all the height left after the button row, so the
        // buttons stay pinned at the bottom while the details scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                VexkText(
                    textType = VexkTextType.headlineWhite,
                    text = "${WA_DE_030(localization)} ${selectedCoin.value?.f01}"
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // When a wallet is needed, a 250 by 250 box, the same size as the QR code, holds
                // the create-wallet prompt; availableSave is not written here, so it keeps its
                // last value.
                if (needCreateWallet.value) {
                    Box(
                        modifier = Modifier
                            .width(250.dp)
                            .height(250.dp)
                            .background(MaterialTheme.colorScheme.primaryContainer),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier
                                .width(150.dp)
                                .height(60.dp)
                                .background(MaterialTheme.colorScheme.onTertiary, vexkShapes.small),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Only the text carries the click handler, so taps on the 150 by 60
                            // box outside the text do nothing.
                            VexkText(
                                modifier = Modifier.clickable { viewModel.createWallet() },
                                textType = VexkTextType.labelMediumWhite,
                                text = "${common_create_wallet(localization)}",
                            )
                        }
                    }
                } else {
                    // When walletInfo is null, the literal "00000000" is encoded in place of f01.
                    val txtWallet: String = walletInfo.value?.f01 ?: "00000000"
                    // URLDecoder turns percent escapes back into characters and '+' into a space,
                    // so "ab%3Acd+x" becomes "ab:cd x"; a malformed escape such as a lone "%"
                    // throws IllegalArgumentException during composition.
                    val decodesText = URLDecoder.decode(txtWallet, StandardCharsets.UTF_8.toString())

                    // Only the content of this box becomes the captured bitmap used by save and
                    // share, so the labels and detail rows are not part of the image.
                    ScreenshotBox(screenshotState = screenshotState) {
                        // The surface is onPrimary only once the value is valid, which gives the
                        // captured image a solid background; otherwise it stays transparent.
                        Surface(
                            modifier = Modifier.wrapContentSize(),
                            color = if (availableSave.value) MaterialTheme.colorScheme.onPrimary else Color.Transparent,
                        ) {
                            // barcodeType is fixed above. Each branch sets availableSave, the flag
                            // that enables saving and sharing.
                            when (barcodeType) {
                                BarcodeType.QR_CODE -> {
                                    QRCodeBarCode(decodesText)
                                    // Written during composition on each recomposition, so the
                                    // flag always mirrors whether the currently decoded text
                                    // passes QR_CODE validation.
                                    availableSave.value = BarcodeType.QR_CODE.isValueValid(decodesText)
                                }
                                BarcodeType.BAR_CODE -> {
                                    BarCodeBarCode(
                                        decodesText,
                                        screenshotState,
                                        availableSave,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The hint appears under the same condition that enables the buttons below.
            if (availableSave.value) {
                VexkText(
                    modifier = Modifier.fillMaxWidth(),
                    textType = VexkTextType.bodySmallGrey,
                    text = "Send only ${selectedCoin.value?.f01} to this deposit address.",
                    align = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Receives the same view model, so it reads the same coin, network and wallet flows as
            // this screen.
            DepositWalletInfo(
                modifier = Modifier.fillMaxWidth(),
                model = viewModel,
                localization = localization,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Enabled and disabled buttons differ in background only: primaryContainer when
            // availableSave is true, surface otherwise.
            val saveButtonBackgroundColor = if (availableSave.value) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surface
            }

            // Both buttons take weight 0.5f, so they split the row width left after the 15 dp
            // spacer evenly.
            AppButton(
                modifier = Modifier
                    .background(saveButtonBackgroundColor, vexkShapes.small)
                    .weight(0.5f),
                text = home_account_qr_receive_save_as_image(localization),
                textColor = MaterialTheme.colorScheme.onPrimary,
                enable = availableSave.value,
                onClick = {
                    screenshotState.capture()
                    if (screenshotState.bitmap != null) {
                        // Reached only when capture has left a bitmap; the non-null assertion
                        // relies on the check just above.
                        saveMediaToStorage(applicationContext, screenshotState.bitmap!!)
                    } else {
                        // With no bitmap, nothing is saved, and the failure is only logged under
                        // the "Vexk" tag.
                        Timber.tag("Vexk").e("bitmap NULL")
                    }
                },
            )

            Spacer(modifier = Modifier.width(15.dp))

            // The share button uses onTertiary when enabled and the same surface colour as the
            // save button when disabled.
            val shareButtonBackgroundColor = if (availableSave.value) {
                MaterialTheme.colorScheme.onTertiary
            } else {
                MaterialTheme.colorScheme.surface
            }

            // Share re-reads and re-decodes walletInfo at click time instead of reusing the
            // composed text. It then captures the box and hands shareImageOrText the V_MY_04_N002
            // text, the decoded address twice and the bitmap, which may be null.
            AppButton(
                modifier = Modifier
                    .background(shareButtonBackgroundColor, vexkShapes.small)
                    .weight(0.5f),
                text = wallet_deposit_share_address(localization),
                textColor = textDeepDark,
                enable = availableSave.value,
                onClick = {
                    val txtWallet: String = walletInfo.value?.f01 ?: "00000000"
                    val decodesText = URLDecoder.decode(txtWallet, StandardCharsets.UTF_8.toString())

                    screenshotState.capture()
                    shareImageOrText(
                        VexkApplication.applicationContext(),
                        V_MY_04_N002(localization),
                        decodesText,
                        screenshotState.bitmap,
                        decodesText,
                    )
                },
            )
        }
    }

    // isError() returns a state whose value decides, on each composition, whether the dialog is
    // emitted.
    val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
    if (vexkError.value.isError().value) {
        // Every path through the dialog callback ends with reset() on the error.
        VexkAlertDialog(title = "ERROR", text = vexkError.value.errorMessage()) {
            // For NEED_LOGIN, the error is reset before the session is switched to the "guest"
            // values and the login route is pushed; without popUpTo, this screen stays on the back
            // stack beneath it.
            if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
                vexkError.value.reset()
                VexkApplication.setAuthorizedData("guest", "", "", isLogout = false)
                navController.navigate(Destination.LOGIN.route)
            }
            vexkError.value.reset()
        }
    }
}

/**
 * Renders the detail rows under the code from the view model's coin, network and wallet flows. The
 * tag and memo block is the only part whose visibility is decided by data.
 */
@Composable
private fun DepositWalletInfo(modifier: Modifier = Modifier, model: DepositDetailViewModel, localization: Localization) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    val selectedCoin = model.selectedCoinForTransaction.collectAsStateWithLifecycle()
    val selectedNetwork = model.selectedNetworkForTransaction.collectAsStateWithLifecycle()
    val walletInfo = model.walletInfo.collectAsStateWithLifecycle()
    val completedWalletInfo = model.completedWalletInfo.collectAsStateWithLifecycle()

    // Falls back to "---" when no coin is selected; the value is reused in the address, memo and
    // fee labels.
    val coinCode = if (selectedCoin.value != null) selectedCoin.value!!.f01 else "---"
    // Remembered, so the section stays shown or hidden between the moments completedWalletInfo
    // becomes true; it starts hidden.
    val showTagMemoSection = remember { mutableStateOf(false) }

    // completedWalletInfo works as a one-shot signal that recomputes visibility from f06. f06 is
    // lowercased and compared with "y": "Y" or "y" shows the section, while "N", any other text,
    // or a null walletInfo or f06 (defaulting to "n") hides it.
    if (completedWalletInfo.value) {
        showTagMemoSection.value = (walletInfo.value?.f06?.lowercase() ?: "n") == "y"
        // Without this reset the flag would stay true, and the assignment above would repeat on
        // every recomposition.
        model.resetCompletedWalletInfo()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // depositNetworkTitle
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // title here
            VexkText(
                textType = VexkTextType.bodySmallGrey,
                text = "${V_MY_04_N004(localization)}",
            )
            // The dashed text is shown when no network is selected.
            val network = if (selectedNetwork.value != null) selectedNetwork.value!!.f02 else "--------"
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    textType = VexkTextType.labelMediumLightGrey,
                    color = MaterialTheme.colorScheme.onPrimary,
                    text = network,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))

        // depositAddressTitle
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // title here
            val address = if (walletInfo.value != null) walletInfo.value!!.f01 else "--------"
            VexkText(
                textType = VexkTextType.bodySmallGrey,
                text = "$coinCode ${WA_DE_030(localization)} ${V_MY_04_N005(localization)}",
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    textType = VexkTextType.labelMediumLightGrey,
                    text = address,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
                // The copy action compares the address against the same dashed text used when
                // walletInfo is null. With no wallet info, a tap does nothing; otherwise the
                // address goes to the clipboard as an AnnotatedString and a short toast confirms
                // it.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = {
                        if (address != "--------") {
                            clipboardManager.setText(AnnotatedString(address))
                            Toast.makeText(context, "${common_copy_clipboard(localization)}", Toast.LENGTH_SHORT).show()
                        }
                    },
                ) {
                    // Color.Unspecified leaves the drawable's own colours untouched, while surface
                    // tinting makes the icon look inactive when there is nothing to copy.
                    Icon(
                        painter = painterResource(AppIcons.copy.id),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (address != "--------") Color.Unspecified else MaterialTheme.colorScheme.surface,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))

        // depositTagMemoTitle
        if (showTagMemoSection.value) {
            // Works like the address row: f04 is shown and copied, and the dashed text disables
            // copying.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // title here
                val memo = if (walletInfo.value != null) walletInfo.value!!.f04 else "--------"
                VexkText(
                    textType = VexkTextType.bodySmallGrey,
                    text = "${coinCode} ${common_tag_memo(localization)}",
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    VexkText(
                        textType = VexkTextType.labelMediumLightGrey,
                        text = memo,
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = {
                            if (memo != "--------") {
                                clipboardManager.setText(AnnotatedString(memo))
                                Toast.makeText(
                                    context,
                                    "${common_copy_clipboard(localization)}",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        },
                    ) {
                        Icon(
                            painter = painterResource(AppIcons.copy.id),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = if (memo != "--------") Color.Unspecified else MaterialTheme.colorScheme.surface,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                // This onTertiary note appears only together with the tag and memo section.
                VexkText(
                    textType = VexkTextType.labelMediumLightGrey,
                    color = MaterialTheme.colorScheme.onTertiary,
                    text = "${V_MY_04_N023(localization)}",
                )
            }
            // The extra 25 dp gap follows the memo block only when it is shown; otherwise the
            // address block's 20 dp spacer leads straight to the fee row.
            Spacer(modifier = Modifier.height(25.dp))
        }

        // depositTransactionFeeTitle
        val transactionFeeToken = if (walletInfo.value != null) walletInfo.value!!.f02 else "--------"
        // V_MY_04_N009 sits at the start and walletInfo's f02 plus the coin code at the end, so
        // f02 "0.5" with coin "ETH" reads "0.5 ETH", and with no wallet info it reads "--------
        // ETH".
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    textType = VexkTextType.bodySmallGrey,
                    text = "${V_MY_04_N009(localization)}",
                    align = TextAlign.Start,
                )
                VexkText(
                    textType = VexkTextType.labelMediumLightGrey,
                    color = MaterialTheme.colorScheme.onPrimary,
                    text = "$transactionFeeToken $coinCode",
                    align = TextAlign.End,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))

        // depositWalletImportCoinTitle
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // title here
            VexkText(
                textType = VexkTextType.bodySmallGrey,
                text = "${V_MY_04_N010(localization)}",
            )
            // Both strings in this block come only from localization and do not depend on wallet
            // or coin data.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    textType = VexkTextType.labelMediumLightGrey,
                    text = "${V_MY_04_N011(localization)}",
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }

        // Vertical padding of 40 dp is added above and below the 1 dp line, making the divider
        // block 81 dp tall.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 40.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
        )

        // depositTipTitle
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // title here
            VexkText(
                textType = VexkTextType.labelMediumLightGrey,
                text = "${V_MY_04_N018(localization)}",
                color = MaterialTheme.colorScheme.onTertiary,
                align = TextAlign.Start,
            )
        }
    }
}

// Draws the deposit address as a QR code.
@Composable
private fun QRCodeBarCode(value: String) {
    // The fixed 250 by 250 dp size matches the create-wallet box, so swapping between the two
    // leaves the layout's size unchanged.
    BarcodeComponent(value = value, type = BarcodeType.QR_CODE, width = 250.dp, height = 250.dp)
}

// Draws the deposit address as a bar code; saving and sharing are available once it can be drawn.
@Composable
private fun BarCodeBarCode(value: String, screenshotState: ScreenshotState, availableSave: MutableState<Boolean>) {
    BarcodeComponent(value = value, type = BarcodeType.BAR_CODE, width = 250.dp, height = 100.dp)
    // As in the QR branch, the flag is written on each composition from BAR_CODE validation of the
    // value, so an invalid value disables save and share.
    availableSave.value = BarcodeType.BAR_CODE.isValueValid(value)
}
