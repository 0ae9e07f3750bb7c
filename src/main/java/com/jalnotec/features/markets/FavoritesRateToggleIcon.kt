/*
 * Draws the arrow icon for a header sort toggle from an arrangement state it shares with other
 * code. Because invoke reads the state's value, Compose redraws the icon whenever another holder,
 * such as a toggle listener, changes that state.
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

internal class FavoritesRateToggleIcon(
    private val arrangeToggleRate: MutableState<MarketsArrangeToggleState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            when (arrangeToggleRate.value) {
                MarketsArrangeToggleState.NONE -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.DOWN -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.UP -> AppIcons.arrowDropUp
            },
            "order name",
            modifier = Modifier.size(19.dp),
            tint = if (arrangeToggleRate.value == MarketsArrangeToggleState.NONE) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimary
            },
        )
    }
}
