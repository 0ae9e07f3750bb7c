/*
 * Lays out the dialog body as a column: a close icon at the top right, a headline, two centered
 * message lines, a smaller grey note, and a full-width button. All text comes from localization
 * lookups. The only places the two callbacks run are the close icon and the button, so the caller
 * decides what dismissal and confirmation do.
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
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_check_again
import com.jalnotec.core.localization.WA_WI_013
import com.jalnotec.core.localization.WA_WI_014
import com.jalnotec.core.localization.WA_WI_015
import com.jalnotec.core.localization.WA_WI_026
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes

@Composable
fun VerifyAccountForVndDialogCardContent(
    localization: Localization,
    onClickClosed: () -> Unit,
    onPositiveClick: () -> Unit
) {
    // SpaceEvenly only has an effect when the column gets more height than its children need;
    // otherwise the fixed spacers below set the gaps.
    Column(
        modifier = Modifier.padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Arrangement.End pushes the close button to the trailing edge, and the end padding keeps
        // it 10 dp in from the column's own 10 dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = onClickClosed) {
                // The "closed" string is the icon's content description for accessibility, not
                // visible text.
                Icon(AppIcons.close, "closed", Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
            }

        }
        VexkText(
            textType = VexkTextType.headlineWhite,
            text = WA_WI_013(localization),
            color = MaterialTheme.colorScheme.onPrimary,
        )
        Spacer(modifier = Modifier.height(40.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {

            // The message and the check-again line sit directly on top of each other as separate
            // centered texts, with no gap between them.
            VexkText(
                textType = VexkTextType.bodyMediumWhite,
                text = WA_WI_014(localization),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimary,
            )
            VexkText(
                textType = VexkTextType.bodyMediumWhite,
                text = common_check_again(localization),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimary,
            )
            Spacer(modifier = Modifier.height(50.dp))
            // A 50 dp gap above and a 60 dp gap below keep the smaller grey note apart from the
            // message and from the button.
            VexkText(
                textType = VexkTextType.bodySmallGrey,
                text = WA_WI_015(localization),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onTertiary,
            )
            Spacer(modifier = Modifier.height(60.dp))
            // The background modifier fills the button in onTertiary with the small theme shape,
            // and the label uses textBlack.
            AppButton(
                text = WA_WI_026(localization),
                textColor = textBlack,
                type = AppButtonType.Text,
                onClick = onPositiveClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.onTertiary,
                        shape = vexkShapes.small,
                    )
            )
            // Keeps the button 20 dp clear of the card's bottom edge, in addition to the outer 10
            // dp padding.
            Spacer(modifier = Modifier.height(20.dp))

        }
    }
}
