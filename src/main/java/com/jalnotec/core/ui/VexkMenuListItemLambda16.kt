/*
 * Composes a text menu row with a label, additional text and a click handler.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

private object VexkMenuListItemLambda16 {
    @Composable
    operator fun invoke() {
        TextMenuItem(
            text = "Set Currency / Amount",
            additionalText = "English",
            onClick = {}
        )
    }
}
