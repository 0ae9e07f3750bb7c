/*
 * Renders the ArrowExpansion icon in the primary color of the current MaterialTheme, with no
 * content description for accessibility.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt23 {

    @JvmField
    var `lambda-8`: @Composable() (() -> Unit) = {
        Icon(
            AppIcons.ArrowExpansion,
            null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
