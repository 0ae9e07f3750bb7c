/*
 * Renders an AccountInfoMenuItem with the Clear icon, label "Regular", a Copy icon for its right
 * button, and a fixed sentence as infoEmail.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsVexkMenuListItemKt8 {

    @JvmField
    var `lambda-16`: @Composable() (() -> Unit) = {
        AccountInfoMenuItem(
            Modifier,
            AppIcons.Clear,
            "Regular",
            accountInfoRightButtonImage = AppIcons.Copy,
            infoEmail = "Use SKON to get discount",
        )
    }
}
