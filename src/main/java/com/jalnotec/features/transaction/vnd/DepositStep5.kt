/*
 * Shows the details of a VND deposit: a header line, four label and value rows with copy buttons,
 * an instruction text, and a code image next to four numbered notes. All values come from the
 * nullable DepositVndInfoModel. Its f06 is URL-decoded into a remembered MutableState. That holder
 * is filled at first composition, or on the first recomposition that sees a non-null model, and is
 * then handed to VndDepositStep5BarcodeContent inside a ScreenshotBox. While the model is null,
 * every value shows dashes and the copy buttons do nothing.
 */
package com.jalnotec.features.transaction.vnd

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.core.domain.model.asset.DepositVndInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_007
import com.jalnotec.core.localization.WA_DE_022
import com.jalnotec.core.localization.WA_DE_025
import com.jalnotec.core.localization.WA_DE_026
import com.jalnotec.core.localization.WA_DE_027
import com.jalnotec.core.localization.WA_DE_028
import com.jalnotec.core.localization.WA_DE_035
import com.jalnotec.core.localization.WA_WI_001
import com.jalnotec.core.localization.WA_WI_031
import com.jalnotec.core.localization.V_MY_01_N001
import com.jalnotec.core.localization.common_copy_clipboard
import com.jalnotec.core.localization.transaction_vnd_payment_instruction
import com.jalnotec.core.screenshot.ScreenshotBox
import com.jalnotec.core.screenshot.rememberScreenshotState
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Lays out the deposit detail rows with copy buttons and the barcode area.
@Composable
internal fun DepositStep5(
    modifier: Modifier = Modifier,
    localization: Localization,
    model: DepositVndInfoModel?
) {
    // Context and clipboard are read here in composable scope because composition locals cannot be
    // read inside the onClick lambdas, which run outside composition.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // remember has no key, so the holder and its first value survive recompositions. The guard
    // below writes only while the value is empty, so a later model with a different non-empty f06
    // does not replace it. URLDecoder turns %xx escapes into UTF-8 characters and '+' into spaces,
    // so "a%20b+c" becomes "a b c". A malformed escape such as "%G1" throws
    // IllegalArgumentException during composition.
    val qrtoEncode = remember {
        mutableStateOf<String?>(
            URLDecoder.decode(
                model?.f06 ?: "",
                StandardCharsets.UTF_8.toString()
            )
        )
    }
    // Fill in the code content once the deposit info is available
    if (model != null && qrtoEncode.value.isNullOrEmpty()) {
        // This write happens during composition and schedules another pass. If f06 is null or
        // decodes to "", the value stays empty and this block runs again on every recomposition.
        qrtoEncode.value =
            URLDecoder.decode(
                model?.f06 ?: "",
                StandardCharsets.UTF_8.toString()
            )

    }
    // The code type is fixed, so every model is rendered with the same type whatever f06 holds.
    val barcodeType = BarcodeType.QR_CODE
    val screenshotState = rememberScreenshotState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header line: the first label gets the literal suffix "2 : " and the tertiary-contrast
        // colour, followed by a second localized text.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = WA_WI_001(localization) + "2 : ",
                color = MaterialTheme.colorScheme.onTertiary
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = V_MY_01_N001(localization)
            )
        }
        // First of four rows built the same way: a label on the left, and on the right the value
        // plus a 24dp copy button. The rows show f01, f03, f02 and f05 in that order, not in
        // field-number order.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_DE_007(localization),
                textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null model this shows eight dashes, and the button next to it stays
                // inert.
                VexkText(
                    modifier = Modifier.padding(end = 12.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = model?.f01 ?: "--------"
                )
                // The null check runs at tap time against the model captured in this composition.
                // A successful copy is confirmed with a short toast carrying the localized copy
                // text.
                IconButton(
                    onClick = {
                        if (model != null) {
                            clipboardManager.setText(AnnotatedString(model.f01))
                            Toast.makeText(context, common_copy_clipboard(localization), Toast.LENGTH_SHORT).show()
                        }
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                }
            }
        }
        // 8dp gaps separate the detail rows, and a 15dp gap comes before the instruction text.
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_WI_031(localization),
                textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    modifier = Modifier.padding(end = 12.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = model?.f03 ?: "--------"
                )
                // Copies f03, the value shown beside it, so the label, displayed text and copied
                // text stay aligned.
                IconButton(
                    onClick = {
                        if (model != null) {
                            clipboardManager.setText(AnnotatedString(model.f03))
                            Toast.makeText(context, common_copy_clipboard(localization), Toast.LENGTH_SHORT).show()
                        }
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_DE_022(localization),
                textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    modifier = Modifier.padding(end = 12.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = model?.f02 ?: "--------"
                )
                // Copies f02, which this third row displays even though it is numbered before f03.
                IconButton(
                    onClick = {
                        if (model != null) {
                            clipboardManager.setText(AnnotatedString(model.f02))
                            Toast.makeText(context, common_copy_clipboard(localization), Toast.LENGTH_SHORT).show()
                        }
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VexkText(
                type = VexkTextType.bodyMediumWhite,
                text = WA_DE_035(localization),
                textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VexkText(
                    modifier = Modifier.padding(end = 12.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = model?.f05 ?: "--------"
                )
                // Copies f05. f04 is neither shown nor copied anywhere in this composable.
                IconButton(
                    onClick = {
                        if (model != null) {
                            clipboardManager.setText(AnnotatedString(model.f05))
                            Toast.makeText(context, common_copy_clipboard(localization), Toast.LENGTH_SHORT).show()
                        }
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                }
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
        // The instruction text is forced to textWhite, overriding the grey that bodySmallGrey
        // would otherwise imply.
        VexkText(
            type = VexkTextType.bodySmallGrey,
            text = transaction_vnd_payment_instruction(localization),
            color = textWhite
        )
        // The code image and the notes sit side by side, top-aligned, 5dp below the instruction.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Only the Surface with the code is inside the ScreenshotBox, so the numbered notes to
            // its right are outside the area that screenshotState is tied to.
            ScreenshotBox(screenshotState = screenshotState) {
                // wrapContentSize keeps the surface at the size of the code content, and onPrimary
                // fills the background behind it.
                Surface(
                    modifier = Modifier.wrapContentSize(),
                    color = MaterialTheme.colorScheme.onPrimary,
                ) {
                    // The MutableState itself is passed rather than its string, so the value
                    // written when the model arrives reaches the code content through the same holder.
                    VndDepositStep5BarcodeContent(qrtoEncode, barcodeType)()
                }
            }
            // 10dp start padding separates the notes column from the code image.
            Column(modifier = Modifier
                .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The prefixes "1 : " to "4 : " are hard-coded rather than localized, so adding or
                // reordering a note means renumbering these strings by hand.
                VexkText(type = VexkTextType.bodySmallGrey, text = "1 : ${WA_DE_025(localization)}")
                VexkText(type = VexkTextType.bodySmallGrey, text = "2 : ${WA_DE_026(localization)}")
                VexkText(type = VexkTextType.bodySmallGrey, text = "3 : ${WA_DE_027(localization)}")
                VexkText(type = VexkTextType.bodySmallGrey, text = "4 : ${WA_DE_028(localization)}")

            }
        }
    }
}
