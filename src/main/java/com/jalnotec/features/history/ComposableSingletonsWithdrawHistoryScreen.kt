/*
 * Holds the three icon composables of the withdraw history screen as fixed values in one object: a
 * close icon tinted with the theme's primary color, and filter and copy icons that keep their
 * drawable colors.
 */
package com.jalnotec.features.history

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnotec.core.ui.AppIcons

object ComposableSingletonsWithdrawHistoryScreenKt {

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
        )
    }

    /**
     * Color.Unspecified skips tinting, so the filter drawable shows its own colors.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.filter.id),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }

    /**
     * Copy icon with no size modifier, so Icon's default sizing applies.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painterResource(AppIcons.copy.id),
            tint = Color.Companion.Unspecified,
            contentDescription = null,
        )
    }
}
