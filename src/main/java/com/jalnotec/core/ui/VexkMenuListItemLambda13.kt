/*
 * Composes a described toggle menu item for OTP withdrawal authentication from local state.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

private object VexkMenuListItemLambda13 {
    @Composable
    operator fun invoke() {
        val checked = remember { mutableStateOf(false) }
        // Only checked.value is passed, and reading it here makes this call recompose when the
        // state changes.
        TextToggleMenuItemWithDescription(
            menuTitle = "Google OTP withdrawal authentication",
            description = "When withdrawing a process to ask for google OTP withdrawal authentication is added.",
            isSelect = checked.value,
        ) { }
    }
}
