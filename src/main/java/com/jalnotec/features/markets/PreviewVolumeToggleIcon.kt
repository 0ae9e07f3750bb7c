/*
 * Shows the volume sort arrow from a plain Boolean state rather than the three-way arrangement
 * state, so it has no neutral look.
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

internal class PreviewVolumeToggleIcon(
    private val toggleVolumeOrder: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            if (toggleVolumeOrder.value) {
                AppIcons.arrowDropUp
            } else {
                AppIcons.arrowDropDown
            },
            "order name",
            modifier = Modifier.size(19.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}
