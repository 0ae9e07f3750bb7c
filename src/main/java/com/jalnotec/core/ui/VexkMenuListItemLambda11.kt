/*
 * Shows a toggle menu row whose checked flag lives in remembered state.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

private object VexkMenuListItemLambda11 {
    @Composable
    operator fun invoke() {
        // Initial value is false; the holder is created again only if this call leaves the
        // composition.
        val checked = remember { mutableStateOf(false) }
        TextToggleMenuItem(
            text = "Use SKON to pay fees",
            state = checked,
            onCheckedChange = {

            }
        )
    }
}
