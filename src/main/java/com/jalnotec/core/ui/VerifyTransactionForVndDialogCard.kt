/*
 * Renders the card that asks the user to confirm a VND withdrawal or deposit, with `isWithdraw`
 * choosing the localized title, top line and percentage label. The amounts arrive as ready-made
 * strings and are only given a " VND" suffix and placed into localized templates, with no parsing
 * or arithmetic. Closing and confirming are passed back to the caller through `onClickClosed` and
 * `onPositiveClick`, and `enabled` decides whether the confirm button is shown at all.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_013
import com.jalnotec.core.localization.WA_DE_014
import com.jalnotec.core.localization.WA_DE_015
import com.jalnotec.core.localization.WA_WI_022
import com.jalnotec.core.localization.WA_WI_023
import com.jalnotec.core.localization.WA_WI_024
import com.jalnotec.core.localization.WA_WI_025
import com.jalnotec.core.localization.WA_WI_026
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes

/**
 * Card content of the VND transaction confirmation dialog, for either a withdrawal or a deposit.
 */
@Composable
internal fun VerifyTransactionForVndDialogCard(
    isWithdraw: Boolean,
    localization: Localization,
    onClickClosed: () -> Unit,
    topAmount: String,
    bottomAmount: String,
    percentage: String,
    enabled: Boolean,
    onPositiveClick: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onBackground)
    ) {
        // This 10 dp padding adds to the close row's own 10 dp end padding, so the close button
        // sits 20 dp in from the card's right edge.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `Arrangement.End` inside a full-width row pushes the close button to the top-right
            // corner, while the column below centers everything else.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                IconButton(
                    onClick = onClickClosed,
                ) {
                    // The content description is the icon's `toString()`, not a localized string,
                    // so screen readers do not get text from `localization`.
                    Icon(Icons.Default.Close, Icons.Default.Close.toString())
                }
            }
            VexkText(
                textType = VexkTextType.headlineWhite,
                text = if (isWithdraw) WA_WI_022(localization) else WA_DE_014(localization),
                color = MaterialTheme.colorScheme.onPrimary
            )

            Spacer(modifier = Modifier.height(30.dp))

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // `String.format` puts "<topAmount> VND" into the localized template, so
                // "1,000,000" becomes "1,000,000 VND". It formats with the default locale and
                // ignores extra arguments, so a template without a placeholder shows no amount.
                val topText = if (isWithdraw){
                    String.format(
                        WA_WI_023(localization),
                        "${topAmount} VND"
                    )
                } else {
                    (String.format(
                        WA_DE_015(localization),
                        "${topAmount} VND"
                    ))
                }
                VexkText(
                    textType = VexkTextType.bodyMediumWhite,
                    text = topText,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onPrimary
                )
                Spacer(modifier = Modifier.height(40.dp))

                // Both withdrawals and deposits use the same `WA_WI_024` template here, so only
                // the top line and the percentage label differ between the two modes.
                val bottomText =  (String.format(
                    WA_WI_024(localization),
                    "${bottomAmount} VND"
                ))
                VexkText(
                    textType = VexkTextType.bodySmallGrey,
                    text = bottomText,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onTertiary
                )

                // A literal "%" is appended after the value, so `percentage` "1.5" gives "(label :
                // 1.5%)". A value that already ends in "%" would show it twice.
                val percentageText =  if (isWithdraw){
                    "(${WA_WI_025(localization)} : $percentage%)"
                } else {
                    "(${WA_DE_013(localization)} : $percentage%)"
                }

                VexkText(
                    textType = VexkTextType.bodySmallGrey,
                    text = percentageText,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onTertiary
                )

                Spacer(modifier = Modifier.height(40.dp))

                // When `enabled` is false, the confirm button is left out entirely rather than
                // greyed out, so `onPositiveClick` cannot fire.
                if (enabled) {
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colorScheme.onTertiary,
                                shape = vexkShapes.small
                            ),
                        buttonType = AppButtonType.Text,
                        text = WA_WI_026(localization),
                        color = textBlack,
                        onClick = onPositiveClick
                    )
                } else {
                    // This 40 dp spacer keeps the card from collapsing when the button is hidden.
                    // The card's height can still change if the button is not 40 dp tall.
                    Spacer(modifier = Modifier.height(40.dp))
                }

                // This spacer leaves 20 dp of space below the button, or below its placeholder, in
                // both states.
                Spacer(modifier = Modifier.height(20.dp))

            }

        }
    }
}
