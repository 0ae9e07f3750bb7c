/*
 * Draws a row with an icon toggle button followed by a localized label. Each click flips a
 * remembered Boolean seeded from isChecked and reports the new value through onChecked. The
 * button's checked flag and its icon follow the isChecked argument itself.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_hide_symbols

// Toggle row with a hide/show icon and its label; the checked state is kept locally.
@Composable
fun HideOtherInOpenOrdersList(
    modifier: Modifier = Modifier,
    localization: Localization,
    isChecked: Boolean = false,
    onChecked: (Boolean) -> Unit = {},
    onClickCancelAll: () -> Unit = {},
) {

    // remember is keyed on isChecked, so a new value passed in resets this state; each
    // click flips its current value.
    val isCheckedState = remember(isChecked) { mutableStateOf(isChecked) }

    // SpaceBetween has only the inner row to place, so that row sits at the start.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // With isChecked false, a first click sends true, and a second click before the caller
            // passes a new value sends false.
            IconToggleButton(
                checked = isChecked, onCheckedChange = {
                    isCheckedState.value = !isCheckedState.value
                    onChecked(isCheckedState.value)
                }) {
                // Reads the argument, not the remembered state, so the icon changes only when the
                // caller recomposes with a new isChecked.
                val hideOnIcon = painterResource(id = if (isChecked) AppIcons.hideOn.id else AppIcons.hideOff.id)
                Icon(
                    painter = hideOnIcon,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            VexkText(type = VexkTextType.labelMediumWhite, text = common_hide_symbols(localization))
        }
    }
}
