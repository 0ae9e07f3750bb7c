/*
 * Draws the ArrowExpansion icon tinted with the theme's primary color, passing null so
 * accessibility services get no label.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt22 {

    @JvmField
    var `lambda-7`: @Composable() (() -> Unit) = {
        Icon(
            AppIcons.ArrowExpansion,
            null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
