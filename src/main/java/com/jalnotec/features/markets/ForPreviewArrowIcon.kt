/*
 * Draws a 19 dp arrow icon whose shape and tint follow a shared arrange toggle state. Because the
 * state's value is read during composition, changing that state recomposes the icon.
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

internal class ForPreviewArrowIcon(private val arrangeToggleRate: MutableState<MarketsArrangeToggleState>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            modifier = Modifier
                .size(19.dp),
            imageVector = when (arrangeToggleRate.value) {
                // NONE and DOWN both show the drop-down arrow. Only UP changes the shape, and tint
                // is what tells NONE apart from DOWN.
                MarketsArrangeToggleState.NONE -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.DOWN -> AppIcons.arrowDropDown
                MarketsArrangeToggleState.UP -> AppIcons.arrowDropUp
            },
            contentDescription = "order rate",
            tint = when (arrangeToggleRate.value) {
                // Only NONE uses the primary color; DOWN and UP both fall to onPrimary.
                MarketsArrangeToggleState.NONE -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.onPrimary
            }
        )
    }
}
