/*
 * Holds a composable that shows LoginInputForEmail with a fixed email and a callback that ignores
 * edits.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsVexkTextFieldKt7: @Composable () -> Unit = {
    LoginInputForEmail(
        email = "sample.user@mail.example",
        onEmailChanged = ComposableSingletonsVexkTextFieldKt7_1
    )
}
