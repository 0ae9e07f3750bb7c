/*
 * Stored composable that draws the search icon tinted with the theme primary color, labelled
 * "search balances" for accessibility services.
 */
package com.jalnotec.features.wallets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.AppIcons

internal val walletsRouteLambda10: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.search,
        contentDescription = "search balances",
        tint = MaterialTheme.colorScheme.primary,
    )
}
