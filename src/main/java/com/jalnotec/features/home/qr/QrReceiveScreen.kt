/*
 * Shows a receive screen that URL-decodes the incoming code content and, when the QR barcode type
 * accepts it, draws it as a 250dp QR code inside a capturable box, or an empty placeholder of the
 * same size otherwise. A remembered flag, written while the barcode area composes, records which
 * branch was drawn. That flag picks the Surface colour and decides whether the save button
 * captures the box to a bitmap for storage or shows a toast. The other controls navigate to the
 * set-currency and request-payment destinations.
 */
package com.jalnotec.features.home.qr

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.barcodes.BarcodeComponent
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.WA_DE_027
import com.jalnotec.core.localization.home_account_qr_receive_request
import com.jalnotec.core.localization.home_account_qr_receive_save
import com.jalnotec.core.localization.home_account_qr_receive_set_currency
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.screenshot.ScreenshotBox
import com.jalnotec.core.screenshot.rememberScreenshotState
import com.jalnotec.core.sharecontents.saveMediaToStorage
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.TextMenuItem
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.theme.vexkShapes
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Navigation entry point that passes the controller and the raw content straight through. An
 * omitted argument arrives as an empty string.
 */
@Composable
internal fun QrReceiveRoute(
    navController: NavController,
    codeContent: String = ""
) {
    QrReceiveScreen(navController = navController, codeContent = codeContent)
}

@Composable
fun QrReceiveScreen(
    navController: NavController,
    codeContent: String = ""
) {
    val localization = Vocabulary.localization
    // Turns percent escapes back into characters and '+' into spaces, reading them as UTF-8. A
    // malformed escape makes URLDecoder throw IllegalArgumentException during composition.
    val decryptedContent = URLDecoder.decode(codeContent, StandardCharsets.UTF_8.toString())
    // The application context is captured here so the Toast and the storage call in the click
    // lambda do not use the composition's own context.
    val applicationContext = LocalContext.current.applicationContext
    val barcodeType = BarcodeType.QR_CODE
    // Remembered across recompositions and false on first composition, so the Surface starts
    // transparent and the save button starts in its toast branch.
    var isQrCodeAvailable = remember {
        mutableStateOf(false)
    }
    val scollableState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
            .verticalScroll(state = scollableState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same state object is handed to ScreenshotBox and read by the save button, which is
        // how a capture targets the Surface below.
        val screenshotState = rememberScreenshotState()

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(40.dp))

            VexkText(text = WA_DE_027(localization), type = VexkTextType.bodySmallGrey)

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(20.dp))

            ScreenshotBox(
                screenshotState = screenshotState
            ) {
                // The QR code gets an onPrimary background and the placeholder a transparent one,
                // so a captured image has a solid backdrop only around a real code.
                Surface(
                    modifier = Modifier.wrapContentSize(),
                    color = if (isQrCodeAvailable.value) {
                        MaterialTheme.colorScheme.onPrimary
                    } else {
                        Color.Transparent
                    }
                ) {
                    // Validity is decided entirely by BarcodeType.QR_CODE for the decoded string,
                    // and it is checked again on every recomposition.
                    if (barcodeType.isValueValid(decryptedContent)) {
                        BarcodeComponent(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(250.dp)
                                .height(250.dp),
                            type = BarcodeType.QR_CODE,
                            width = 250.dp,
                            height = 250.dp,
                            value = decryptedContent,
                        )

                        // mutableStateOf compares values structurally. The first switch from false
                        // to true triggers one extra recomposition, and later writes of the same
                        // value trigger none.
                        isQrCodeAvailable.value = true

                    } else {
                        // Keeps the flag in step when the content is invalid, so saving falls
                        // through to the toast.
                        isQrCodeAvailable.value = false

                        // Same 250dp footprint as the barcode, so the layout does not shift
                        // between the two branches.
                        Box(
                            modifier = Modifier
                                .width(250.dp)
                                .height(250.dp)
                                .background(MaterialTheme.colorScheme.primaryContainer),
                            contentAlignment = Alignment.TopStart
                        ) {
                        }
                    }
                }
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(20.dp))

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, and Color.Unspecified leaves the drawable's own colours
                // untinted.
                Icon(
                    painter = painterResource(id = AppIcons.languageSet.id),
                    contentDescription = null,
                    tint = Color.Unspecified
                )

                // The currency label is a fixed string and does not come from the localization
                // vocabulary.
                VexkText(
                    text = "BTC",
                    type = VexkTextType.labelMediumWhite
                )
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(40.dp))

            AppButton(
                text = home_account_qr_receive_save(localization),
                backgroundColor = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Text,
                textDecoration = TextDecoration.Underline
            ) {
                // When the flag is true, the box is captured first and the bitmap is read only
                // afterwards. If the bitmap is still null, nothing is saved and no message
                // appears.
                if (isQrCodeAvailable.value) {

                    screenshotState.capture()
                    val bitmap = screenshotState.bitmap

                    if (bitmap != null) {
                        saveMediaToStorage(applicationContext, bitmap)
                    }

                } else {
                    // This message is hard-coded rather than localized.
                    Toast.makeText(applicationContext, "Not QR Code", Toast.LENGTH_SHORT).show()
                }
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(20.dp))

            // The text item only navigates, passing no data from this screen to the set-currency
            // route.
            TextMenuItem(
                modifier = Modifier.fillMaxWidth(),
                textType = VexkTextType.bodySmallGrey,
                textOnClick = {
                    navController.navigate(Destination.SET_CURRENCY_AMOUNT.route)
                },
                text = home_account_qr_receive_set_currency(localization)
            )
        }

        // This button sits outside the weighted inner column, so it follows all the scrolled
        // content. Its modifier paints an onTertiary small-shape background behind the button's
        // own secondary colour.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.onTertiary,
                    vexkShapes.small
                ),
            text = home_account_qr_receive_request(localization),
            backgroundColor = MaterialTheme.colorScheme.secondary,
            type = AppButtonType.Filled
        ) {
            // Navigates to the request-payment route without arguments.
            navController.navigate(Destination.REQUEST_PAYMENT.route)
        }
    }
}

/**
 * The preview renders only an empty VexkTheme and does not compose QrReceiveScreen.
 */
@Preview(
    name = "QR Receive Screen",
    showBackground = true
)
@Composable
fun QrReceiveScreenPreview() {
    VexkTheme {
    }
}
