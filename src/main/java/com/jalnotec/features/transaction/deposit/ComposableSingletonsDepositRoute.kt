/*
 * Holds two icon composables tinted with the theme's primary colour, kept as single stored lambdas
 * that the deposit route can reuse.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.AppIcons

// Icon contents shared by the deposit route
object ComposableSingletonsDepositRoute {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(AppIcons.search, "search", tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * Passes null as the content description, so accessibility services skip this icon, unlike the
     * search icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(AppIcons.close, null, tint = MaterialTheme.colorScheme.primary)
    }
}
