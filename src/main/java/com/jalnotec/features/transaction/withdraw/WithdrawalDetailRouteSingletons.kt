package com.jalnotec.features.transaction.withdraw

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.AppIcons

/**
 * Material 3 Icon wrappers used by WithdrawalDetailRoute: close icon and exchange icon, both with primary tint.
 */
object WithdrawalDetailRouteSingletons {
    /**
     * Neither icon sets a contentDescription, so accessibility services skip them; the tint
     * follows the theme's primary color.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
    /**
     * Same form as lambda1, with the exchange icon.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.exchange,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
