/*
 * Composes a fee-payment toggle menu item backed by local state.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

private object VexkMenuListItemLambda10 {
    @Composable
    operator fun invoke() {
        // Remember keeps the flag across recompositions; it starts false, so the toggle first
        // shows unchecked.
        val checked = remember { mutableStateOf(false) }
        TextToggleMenuItem(
            text = "Use SKON to pay fees",
            state = checked,
            onCheckedChange = {

            }
        )
    }
}
