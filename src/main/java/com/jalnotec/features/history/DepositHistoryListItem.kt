/*
 * Renders one history entry as a Compose column of rows, driven by string codes in the
 * HistoryWalletDepositWithdraw record. The f09 code picks an optional label on top, whether the
 * f07 value is shortened, click-forwarded and given a drawn line, and whether a copy button
 * appears. The f06 code picks the status text and the check icon. Clicks on the value go out
 * through onClickTxHash, while copying writes straight to the clipboard and shows a toast on the
 * given Context.
 */
package com.jalnotec.features.history

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_copy_clipboard
import com.jalnotec.core.localization.history_completed
import com.jalnotec.core.localization.history_pending
import com.jalnotec.core.localization.history_reject
import com.jalnotec.core.localization.home_defi
import com.jalnotec.core.localization.V_HM_01_N073
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.utils.DateM
import com.jalnotec.vexk.R
import java.util.Locale

@Composable
fun DepositHistoryListItem(
    modifier: Modifier = Modifier,
    localization: Localization,
    currentContext: Context,
    history: HistoryWalletDepositWithdraw,
    onClickTxHash: (txHash: String, walletName: String) -> Unit
) {
    // Read once during composition so the copy button's click lambda, which runs outside
    // composable scope, can still use it.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current

    Column(modifier = modifier) {
        // Only codes "5", "6" and "7" add a label line; any other code, including "1" and "2",
        // adds nothing, so the item starts with the next row.
        when (history.f09) {
            "5" -> {
                VexkText(
                    type = VexkTextType.labelMediumWhite, text = localization.home_defi(), color = MaterialTheme.colorScheme.tertiaryContainer
                )
            }

            "6" -> {
                VexkText(
                    type = VexkTextType.labelMediumWhite,
                    text = V_HM_01_N073(localization),
                    color = MaterialTheme.colorScheme.tertiaryContainer,
                )
            }

            "7" -> {
                VexkText(
                    type = VexkTextType.labelMediumWhite,
                    text = stringResource(id = R.string.common_event),
                    color = MaterialTheme.colorScheme.tertiaryContainer,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {

            // Keeps the text after the first slash, so "abc/xyz" shows as "XYZ", while a value
            // with no slash is shown whole; Locale.ROOT keeps the uppercasing independent of the
            // device language.
            VexkText(type = VexkTextType.labelMediumWhite, text = history.f02.substringAfter("/").uppercase(Locale.ROOT), textAlign = TextAlign.Start)
            VexkText(type = VexkTextType.labelMediumWhite, text = history.f04, textAlign = TextAlign.End)
        }

        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // Type "1" shows the full value; others longer than 15 chars are shortened to head...tail
            val hash = if (history.f09 == "1") {
                history.f07
            } else {
                // For a 40-character value this shows characters 0 to 9, then "...", then the last
                // 7 characters, which is 20 characters in all.
                if (history.f07.length > 15) {
                    history.f07.substring(0, 10) + "..." + history.f07.substring(
                        history.f07.length - 7, history.f07.length
                    )
                } else {
                    history.f07
                }
            }

            // Read here because the drawBehind lambda is not composable and cannot reach
            // MaterialTheme itself.
            val primaryColor = MaterialTheme.colorScheme.onPrimary

            // Code "1" gets a plain Modifier, so its value has neither the drawn line nor a click
            // handler; every other code gets both.
            val modifierWithClick: Modifier = if (history.f09 == "1") {
                Modifier
            } else {
                Modifier
                    .drawBehind {
                        // Underline drawn slightly above the bottom edge
                        drawLine(
                            color = primaryColor,
                            start = Offset(0f, size.height - 2.sp.toPx()),
                            end = Offset(size.width, size.height - 2.sp.toPx()),
                            strokeWidth = 1.dp.toPx()
                        )
                    }
                    .clickable { onClickTxHash(history.f07, history.f08) }
            }
            VexkText(
                modifier = modifierWithClick,
                type = VexkTextType.bodyMediumWhite,
                text = hash,
                textAlign = TextAlign.Start,
                textDecoration = TextDecoration.Underline
            )
            // Only code "2" gets the copy button, and it copies the full f07 value, not the
            // shortened text on screen.
            if (history.f09 == "2") {
                IconButton(onClick = {
                    clipboardManager.setText(AnnotatedString((history.f07)))
                    Toast.makeText(currentContext, localization.common_copy_clipboard(), Toast.LENGTH_SHORT).show()
                }) {
                    Icon(painter = painterResource(id = AppIcons.copyLineIc.id), contentDescription = null)
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // The raw f01 string is formatted by DateM before it is displayed.
            VexkText(
                type = VexkTextType.bodySmallGrey, text = DateM.getDateTimeStringFromString(history.f01), textAlign = TextAlign.Start
            )

            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // Only status "3" gets the check icon; Color.Unspecified keeps the drawable's own
                // colours instead of the default icon tint.
                if (history.f06 == "3") {
                    Icon(painter = painterResource(id = AppIcons.checkLineIc.id), contentDescription = null, tint = Color.Unspecified)
                }

                // Codes "1", "3" and "4" map to localized texts; any other status, including "2",
                // shows an empty text.
                VexkText(
                    type = VexkTextType.bodySmallGrey, text = when (history.f06) {
                        "1" -> localization.history_pending()
                        "3" -> localization.history_completed()
                        "4" -> localization.history_reject()
                        else -> ""
                    }, textAlign = TextAlign.End
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun DepositHistoryListItemPreview() {
    VexkTheme {

    }
}
