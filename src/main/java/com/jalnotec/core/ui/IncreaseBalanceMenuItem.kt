/*
 * Renders one 72 dp menu row for increasing a balance, with text stacked on the left and an icon
 * button on the right. Only the button receives onClick, so tapping elsewhere in the row does
 * nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.R
import com.jalnotec.core.ui.theme.textWhite

// Draws a surface with a title, an optional secondary line and an icon button.
@Composable
fun IncreaseBalanceMenuItem(
    modifier: Modifier = Modifier,
    title: String,
    bottomBuyMethod: String? = null,
    onClick: () -> Unit = {}
) {
    // The caller's modifier applies only to this Surface, and the inner layouts start from a fresh
    // Modifier, so anything passed in wraps the whole item.
    Surface(
        modifier,
        color = MaterialTheme.colorScheme.background
    ) {
        // fillMaxWidth combined with SpaceBetween pushes the text column to the start and the icon
        // to the end edge. The height stays 72 dp however long the text is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VexkText(
                    text = title,
                    type = VexkTextType.headlineWhite
                )
                // When bottomBuyMethod is null, no second line is drawn and the title alone is
                // centred vertically in the row.
                bottomBuyMethod?.let {
                    VexkText(
                        text = it,
                        type = VexkTextType.bodySmallGrey,
                        color = textWhite
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon's content description is a fixed label, whatever the title says.
                IconButton(onClick = onClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_finger_ref),
                        contentDescription = "Increase Balance"
                    )
                }
            }
        }

    }
}
