/*
 * Draws the arrow next to the price heading. It reads the shared toggle state, so it recomposes
 * when PriceOrderToggle advances it.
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
internal fun PriceOrderToggleIcon(
    arrangeTogglePrice: MutableState<MarketsArrangeToggleState>
) {
    Icon(
        when (arrangeTogglePrice.value) {
            // NONE and DOWN both use the down arrow, so only the tint tells them apart.
            MarketsArrangeToggleState.NONE -> AppIcons.arrowDropDown
            MarketsArrangeToggleState.DOWN -> AppIcons.arrowDropDown
            MarketsArrangeToggleState.UP -> AppIcons.arrowDropUp
        },
        "order name",
        modifier = Modifier.size(19.dp),
        tint = if (arrangeTogglePrice.value == MarketsArrangeToggleState.NONE) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.onPrimary
    )
}
