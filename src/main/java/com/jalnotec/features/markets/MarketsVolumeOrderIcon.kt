/*
 * Shows the volume sort arrow, always tinted onPrimary: down while toggleVolumeOrder is true, up
 * while it is false.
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

@Composable
internal fun MarketsVolumeOrderIcon(
    toggleVolumeOrder: MutableState<Boolean>
) {
    Icon(
        imageVector = if (toggleVolumeOrder.value) AppIcons.arrowDropDown else AppIcons.arrowDropUp,
        contentDescription = "order volume",
        modifier = Modifier.size(19.dp),
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
