/*
 * Draws the sort-direction arrow for the favorites price column from the arrangeTogglePrice state
 * that FavoritesPriceOrderToggle cycles. It reads the state's value during composition, so the
 * icon recomposes whenever the toggle writes a new value.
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

internal class FavoritesPriceOrderIcon(
    private val arrangeTogglePrice: MutableState<MarketsArrangeToggleState>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = when (arrangeTogglePrice.value) {
                // NONE and DOWN share the down arrow, so only the tint tells the unsorted state
                // apart.
                MarketsArrangeToggleState.NONE -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.DOWN -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.UP -> AppIcons.arrowDropUp
            },
            contentDescription = "order price",
            modifier = Modifier.size(19.dp),
            tint = when (arrangeTogglePrice.value) {
                // The primary tint marks that no price sort is active, and onPrimary marks DOWN or
                // UP.
                MarketsArrangeToggleState.NONE -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.onPrimary
            },
        )
    }
}
