/*
 * Holds the close and filter icon composables of the spot trade history screen as values created
 * once in one object, one tinted with the theme's primary color and one left in its drawable
 * colors.
 */
package com.jalnotec.features.history

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnotec.core.ui.AppIcons

object SpotTradeHistoryScreenIcons {

    /**
     * A null contentDescription marks the close icon as decorative for accessibility services.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }

    internal val filterIcon: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.filter.id),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }
}
