/*
 * Draws the futures rate column's sort arrow from the same state that MarketsFuturesRateToggle
 * cycles. Any change made by the toggle therefore recomposes this icon with the new arrow and
 * tint.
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

class MarketsFuturesRateArrowIcon(
    private val arrangeToggleRate: MutableState<MarketsArrangeToggleState>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            modifier = Modifier.size(19.dp),
            imageVector = when (arrangeToggleRate.value) {
                // NONE uses the same down arrow as DOWN, so the tint below is the only thing that
                // marks the unsorted case.
                MarketsArrangeToggleState.NONE -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.DOWN -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.UP -> AppIcons.arrowDropUp
            },
            contentDescription = "order rate",
            tint = if (arrangeToggleRate.value == MarketsArrangeToggleState.NONE) {
                // The primary tint appears only in NONE. DOWN and UP both use onPrimary.
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimary
            },
        )
    }
}
