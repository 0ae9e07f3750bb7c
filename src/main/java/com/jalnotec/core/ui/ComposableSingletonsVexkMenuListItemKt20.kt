/*
 * Draws the ArrowExpansion icon in the theme's primary color; the null content description leaves
 * it unlabeled for accessibility services.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletonsVexkMenuListItemKt20 {

    @JvmField
    var `lambda-5`: @Composable() (() -> Unit) = {
        Icon(
            AppIcons.ArrowExpansion,
            null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
