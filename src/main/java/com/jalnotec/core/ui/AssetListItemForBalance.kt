/*
 * Draws one 72dp-tall balance row: an icon and a title on the left, with the bottom text in
 * parentheses beneath them, and a small convert pill on the right. The caller's onClick is
 * attached twice, to the title text and to the pill, so both give the same action; the rest of the
 * row does not respond to taps.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.vexk.R

/**
 * The modifier is applied only to the outer Surface, so callers can size or pad the whole row
 * without changing the inner layout.
 */
@Composable
fun AssetListItemForBalance(
    modifier: Modifier = Modifier,
    icon: Icon.DrawableResourceIcon,
    title: String,
    onClick: () -> Unit = {},
    bottomText: String
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.background
    ) {
        // SpaceBetween pushes the text block to the start and the pill to the end, whatever the
        // width of the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Screen readers skip the icon because contentDescription is null, leaving
                        // the title as the readable label.
                        Icon(
                            modifier = Modifier
                                .size(20.dp),
                            painter = painterResource(id = icon.id),
                            contentDescription = null,
                            tint = Color.Unspecified // Preserve the original color of the icon.
                        )
                        // Only the title text is clickable, and its 10dp start padding sits inside
                        // the clickable area, so the tap target begins at the icon's edge.
                        VexkText(
                            modifier = Modifier.padding(start = 10.dp).clickable(onClick = onClick),
                            type = VexkTextType.labelMediumWhite,
                            text = title
                        )
                    }
                    // The 30dp start inset equals the 20dp icon plus the title's 10dp padding, so
                    // this line lines up under the title. For example, a bottomText of "0.5 BTC"
                    // shows as "(0.5 BTC)".
                    VexkText(
                        modifier = Modifier.padding(
                            start = 30.dp,
                            top = 10.dp
                        ),
                        type = VexkTextType.labelSmallGrey,
                        text = "($bottomText)"
                    )
                }
            }
            // The pill has a fixed 50dp by 25dp size, so a long translated label may be clipped.
            // Because clickable comes after background, the whole shaded box responds to taps.
            Row(
                modifier = Modifier
                    .width(50.dp)
                    .height(25.dp)
                    .background(color = MaterialTheme.colorScheme.primaryContainer, shape = vexkShapes.small).clickable(onClick = onClick),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is the localized string with " >" appended, so the arrow is not part
                // of the translation.
                VexkText(
                    type = VexkTextType.labelSmallGrey,
                    text = stringResource(R.string.common_convert) + " >"
                )
            }
        }
    }
}
