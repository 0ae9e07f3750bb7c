/*
 * Draws the futures price column's sort arrow from a shared toggle state. Because it reads the
 * state's value during composition, it redraws when a toggle handler changes that state.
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

class MarketsFuturesPriceArrowIcon(
    private val arrangeTogglePrice: MutableState<MarketsArrangeToggleState>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            modifier = Modifier.size(19.dp),
            imageVector = when (arrangeTogglePrice.value) {
                // NONE uses the same down arrow as DOWN, so only the tint tells them apart.
                MarketsArrangeToggleState.NONE -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.DOWN -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.UP -> AppIcons.arrowDropUp
            }, contentDescription = "order price", tint = if (arrangeTogglePrice.value == MarketsArrangeToggleState.NONE) {
                // The primary tint appears only while unsorted. Either active direction uses
                // onPrimary, so an unsorted column looks different from a sorted one.
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimary
            }
        )
    }
}
