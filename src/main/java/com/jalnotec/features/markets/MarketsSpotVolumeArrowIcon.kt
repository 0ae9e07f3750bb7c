/*
 * Draws the spot volume sort arrow from the Boolean flag alone. The tint is always onPrimary
 * because the volume toggle has no unsorted state.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.AppIcons

class MarketsSpotVolumeArrowIcon(
    private val toggleVolumeOrder: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            modifier = Modifier.size(19.dp),
            imageVector = if (toggleVolumeOrder.value) {
                // true, which the toggle maps to VOLDOWN, shows the down arrow.
                AppIcons.arrowDropDown
            } else {
                // false is the flag value that the toggle maps to VOLUP, so it shows the up arrow.
                // No neutral icon exists for volume.
                AppIcons.arrowDropUp
            },
            contentDescription = "order volume",
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}
