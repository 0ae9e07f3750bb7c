/*
 * Renders VerifyEditCodeDialog with OTP unavailable and the dialog enabled, binding both callbacks
 * to the empty objects ComposableSingletonsVexkDialogKt4_1 and Kt4_2.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsVexkDialogKt4: @Composable () -> Unit = {
    VerifyEditCodeDialog(
        userId = "user@mail.example",
        availableOtp = false,
        enabled = true,
        onClickClosed = ComposableSingletonsVexkDialogKt4_1,
        onPositiveClick = ComposableSingletonsVexkDialogKt4_2
    )
}
