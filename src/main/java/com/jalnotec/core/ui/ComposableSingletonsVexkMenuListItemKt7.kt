/*
 * Renders an AccountMenuItem with a plain Modifier, the Referral icon, the label "Referral" and
 * trailing text "100MB".
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsVexkMenuListItemKt7 {

    @JvmField
    var `lambda-15`: @Composable() (() -> Unit) = {
        AccountMenuItem(
            Modifier,
            AppIcons.Referral,
            "Referral",
            trailingText = "100MB",
        )
    }
}
