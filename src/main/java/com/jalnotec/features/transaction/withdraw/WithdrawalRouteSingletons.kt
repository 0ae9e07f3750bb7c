package com.jalnotec.features.transaction.withdraw

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.AppIcons

/**
 * Used by WithdrawalRoute.
 * What: lambda1 — Material 3 Icon wrapping AppIcons.search bound to primary tint.
 */
object WithdrawalRouteSingletons {
    /**
     * Unlike the detail icons, this one sets a contentDescription, so screen readers announce it
     * as search.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.search, contentDescription = "search", tint = MaterialTheme.colorScheme.primary)
    }
}
