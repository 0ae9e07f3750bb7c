/*
 * Holds the close and filter icon composables of the spot order history screen as values created
 * once in one object. The close icon takes the theme's primary color, while the filter icon is
 * painted from its resource with no tint.
 */
package com.jalnotec.features.history

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnotec.core.ui.AppIcons

object SpotOrderHistoryScreenIcons {

    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }

    /**
     * Same content as closeIcon, kept as a separate value.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }

    /**
     * Color.Unspecified leaves the filter drawable in its own colors.
     */
    internal val filterIcon: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.filter.id),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }
}
