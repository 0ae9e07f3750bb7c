/*
 * Renders a drawer with the details of a VND deposit, all read from HistoryViewModel. It collects
 * two flows: depositVndInfo, which supplies the field values, and isLoadedDepositVndDetailInfo,
 * which acts as a one-shot "load finished" signal. A progress indicator stays up until that signal
 * arrives. Then the drawer hides the indicator, URL-decodes f06 into the QR code's data and calls
 * resetIsLoadedDepositVndDetailInfo so the signal is handled once per load. Each shown field has a
 * copy-to-clipboard button, and a cancel button appears only for history items whose f06 is "1".
 */
package com.jalnotec.features.history

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.R
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.core.barcodes.BarcodeView
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_007
import com.jalnotec.core.localization.WA_DE_022
import com.jalnotec.core.localization.WA_DE_025
import com.jalnotec.core.localization.WA_DE_026
import com.jalnotec.core.localization.WA_DE_027
import com.jalnotec.core.localization.WA_DE_028
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.WA_DE_035
import com.jalnotec.core.localization.WA_WI_001
import com.jalnotec.core.localization.WA_WI_031
import com.jalnotec.core.localization.common_copy_clipboard
import com.jalnotec.core.screenshot.ScreenshotBox
import com.jalnotec.core.screenshot.rememberScreenshotState
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Drawer with the VND deposit details: the deposit fields with copy buttons,
// the barcode and the cancel action.
@Composable
fun VndDepositDetailDrawer(
    viewModel: HistoryViewModel,
    localization: Localization,
    vndHistoryItem: HistoryWalletDepositWithdraw? = null,
    showClosedButton: Boolean, //* Muestra el boton de cerrado
    onClickClosed: () -> Unit,
    onClickCancelDeposit: (Boolean, String) -> Unit = { _, _ -> }
) {
    // Context is needed only to show the Toast that confirms a copy.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Starts true, so the indicator shows on first composition. Because it is remembered, it keeps
    // its value across recompositions and resets only when the drawer leaves composition.
    val loadingProgressBar = remember { mutableStateOf(true) }
    // Collection runs only while the lifecycle is at least STARTED. The value can be null until
    // the view model emits, and every field below falls back to a placeholder in that case.
    val depositVndInfo = viewModel.depositVndInfo.collectAsStateWithLifecycle()
    // This flag marks a finished load; the block below turns it back off after acting on it.
    val isLoaded = viewModel.isLoadedDepositVndDetailInfo.collectAsStateWithLifecycle()

    val type = BarcodeType.QR_CODE
    // A keyless remember computes this only on the first composition, so later changes to
    // depositVndInfo do not reach it by themselves; the isLoaded block refreshes it. If the info
    // or f06 is null, the decoded text is empty. URLDecoder turns "+" into a space and "%xx"
    // escapes into UTF-8 bytes, so "a%20b+c" becomes "a b c". A malformed escape such as "%zz"
    // makes it throw IllegalArgumentException.
    val decodesText = remember {
        mutableStateOf(
            URLDecoder.decode(
                depositVndInfo.value?.f06 ?: "",
                StandardCharsets.UTF_8.toString()
            )
        )
    }

    // Handed to the ScreenshotBox that wraps the QR code below.
    val screenshotState = rememberScreenshotState()

    // Runs during composition each time the flag is seen as true. It hides the indicator and
    // decodes f06 again from the latest info, because the remembered initial value may have been
    // computed before the data arrived.
    if (isLoaded.value) {
        loadingProgressBar.value = false
        decodesText.value = URLDecoder.decode(
            depositVndInfo.value?.f06 ?: "",
            StandardCharsets.UTF_8.toString()
        )
        // Resetting the flag is what keeps this block from running on every recomposition. Once
        // the flow emits false, the next pass skips the block, and the fields stay visible because
        // loadingProgressBar remains false.
        viewModel.resetIsLoadedDepositVndDetailInfo()
    }

    // SpaceBetween keeps the header at the top and the cancel button at the bottom of a column
    // limited to 70% of the available height.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .fillMaxHeight(0.7f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        if (showClosedButton) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Sets the indicator back to true before handing control to onClickClosed. If the
                // drawer stays composed and is shown again, the fields stay hidden until the view
                // model signals the next load.
                IconButton(
                    onClick = { loadingProgressBar.value = true
                        onClickClosed()
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Cerrar",
                        tint = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.size(15.dp)
                    )
                }
            }
        } else {
            // Without a close button, this spacer keeps a gap above the content.
            Spacer(modifier = Modifier.height(30.dp))
        }

        Spacer(modifier = Modifier.height(10.dp))

        //* Grid info
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            //* Load
            CircularProgressBar(loadingProgressBar.value)

            // Field rows and the QR code are composed only after the load signal has been handled;
            // until then, only the progress bar is drawn.
            if (!loadingProgressBar.value) {
                //* Transacction
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label on the left, value and copy button grouped on the right; the
                    // SpaceBetween row keeps them at opposite edges.
                    VexkText(
                        text = WA_DE_007(localization),
                        type = VexkTextType.bodyMediumWhite,
                        textAlign = TextAlign.Start
                    )

                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows f01, or a row of dashes while no info has arrived.
                        VexkText(
                            text = depositVndInfo.value?.f01 ?: "--------",
                            type = VexkTextType.bodyMediumWhite
                        )
                        Spacer(modifier = Modifier.width(10.dp))

                        // Does nothing while the info is null, so an early tap copies nothing and
                        // shows no Toast.
                        IconButton(
                            onClick = {
                                if (depositVndInfo.value != null) {
                                    // Copies the raw f01 text, then confirms with a short Toast in
                                    // the current language.
                                    clipboardManager.setText(AnnotatedString(depositVndInfo.value!!.f01))
                                    Toast.makeText(
                                        context,
                                        common_copy_clipboard(localization),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy),
                                contentDescription = "Copy",
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.size(15.dp)
                            )
                        }
                    }
                }

                // The following rows repeat the same label, value and copy pattern, in this order:
                // f03, f02, then f05.
                Spacer(modifier = Modifier.height(5.dp))
                //* Wallet
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        text = WA_WI_031(localization),
                        type = VexkTextType.bodyMediumWhite,
                        textAlign = TextAlign.Start
                    )
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows f03, or dashes when there is no info.
                        VexkText(
                            text = depositVndInfo.value?.f03 ?: "--------",
                            type = VexkTextType.bodyMediumWhite
                        )
                        Spacer(modifier = Modifier.width(10.dp))

                        IconButton(
                            onClick = {
                                if (depositVndInfo.value != null) {
                                    // Copies f03 only when info exists, then shows the same Toast.
                                    clipboardManager.setText(AnnotatedString(depositVndInfo.value!!.f03))
                                    Toast.makeText(
                                        context,
                                        common_copy_clipboard(localization),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy),
                                contentDescription = "Copy",
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.size(15.dp)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(5.dp))
                //* CCuenta a acreditar
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        text = WA_DE_022(localization),
                        type = VexkTextType.bodyMediumWhite,
                        textAlign = TextAlign.Start
                    )
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows f02 with the same dash placeholder.
                        VexkText(
                            text = depositVndInfo.value?.f02 ?: "--------",
                            type = VexkTextType.bodyMediumWhite
                        )
                        Spacer(modifier = Modifier.width(10.dp))

                        IconButton(
                            onClick = {
                                if (depositVndInfo.value != null) {
                                    // Copies f02 under the same null check as the rows above.
                                    clipboardManager.setText(AnnotatedString(depositVndInfo.value!!.f02))
                                    Toast.makeText(
                                        context,
                                        common_copy_clipboard(localization),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy),
                                contentDescription = "Copy",
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.size(15.dp)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(5.dp))
                //* Cod Operation
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        text = WA_DE_035(localization),
                        type = VexkTextType.bodyMediumWhite,
                        textAlign = TextAlign.Start
                    )
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows f05, or dashes when there is no info.
                        VexkText(
                            text = depositVndInfo.value?.f05 ?: "--------",
                            type = VexkTextType.bodyMediumWhite
                        )
                        Spacer(modifier = Modifier.width(10.dp))

                        IconButton(
                            onClick = {
                                if (depositVndInfo.value != null) {
                                    // Copies f05; this is the last field with a copy button.
                                    clipboardManager.setText(AnnotatedString(depositVndInfo.value!!.f05))
                                    Toast.makeText(
                                        context,
                                        common_copy_clipboard(localization),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy),
                                contentDescription = "Copy",
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.size(15.dp)
                            )
                        }
                    }
                }

                // The larger gap sets the QR block apart from the field rows.
                Spacer(modifier = Modifier.height(20.dp))
                //* QR
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights split the row's width 40/60 between the QR code and the instruction
                    // text.
                    Column(
                        modifier = Modifier
                            .weight(0.4f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the barcode surface sits inside the screenshot box, so a capture
                        // contains just the QR code on its onPrimary background.
                        ScreenshotBox(screenshotState = screenshotState) {
                            Surface(
                                modifier = Modifier.wrapContentSize(),
                                color = MaterialTheme.colorScheme.onPrimary
                            ) {
                                // Receives the MutableState itself, not a String, so it is given
                                // the same holder that the isLoaded block writes the refreshed
                                // text into.
                                BarcodeView(
                                    modifier = Modifier.size(250.dp),
                                    data = decodesText,
                                    format = type
                                )
                            }
                        }
                    }
                    Column(
                        modifier = Modifier
                            .weight(0.6f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each line joins WA_WI_001, a step number and a step text. There is no
                        // separator before the number, so any space between the word and the digit
                        // must come from the localized string.
                        VexkText(
                            text = WA_WI_001(localization) + "1 : " + WA_DE_025(localization),
                            type = VexkTextType.bodySmallGrey
                        )
                        VexkText(
                            text = WA_WI_001(localization) + "2 : " + WA_DE_026(localization),
                            type = VexkTextType.bodySmallGrey
                        )
                        VexkText(
                            text = WA_WI_001(localization) + "3 : " + WA_DE_027(localization),
                            type = VexkTextType.bodySmallGrey
                        )
                        VexkText(
                            text = WA_WI_001(localization) + "4 : " + WA_DE_028(localization),
                            type = VexkTextType.bodySmallGrey
                        )
                    }
                }
            }
        }//*  Grid info

        //* Botones
        //* Cancelar deposito
        if (vndHistoryItem != null && vndHistoryItem.f06 == "1") {
            // The cancel row appears only when a history item was passed and its f06 is exactly
            // "1". With the default null item, or any other value such as "2", the button is never
            // composed.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The label joins two localized strings with a single space. The click passes true
                // and the item's f07 to onClickCancelDeposit. The callback defaults to doing
                // nothing, so callers that omit it get a button with no effect.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 5.dp),
                    buttonText = C01_N004(localization) + " " + WA_DE_030(localization),
                    textColor = MaterialTheme.colorScheme.onPrimary,
                    borderColor = MaterialTheme.colorScheme.onTertiary,
                    type = AppButtonType.Filled,
                    onClick = {
                        onClickCancelDeposit(true, vndHistoryItem.f07)
                    }
                )
            }
        }
    }
}
