/*
 * Stored composable that draws the arrowExpansion vector icon in the theme primary color, labelled
 * "expand" for accessibility services.
 */
package com.jalnotec.features.wallets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.AppIcons

internal val walletsRouteLambda9: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.arrowExpansion,
        contentDescription = "expand",
        tint = MaterialTheme.colorScheme.primary,
    )
}
