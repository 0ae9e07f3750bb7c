/*
 * Renders CompletedWithdrawForVndDialog with its confirm and close callbacks bound to the empty
 * objects Kt7_1 and Kt7_2.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsVexkDialogKt7: @Composable () -> Unit = {
    CompletedWithdrawForVndDialog(
        onConfirm = ComposableSingletonsVexkDialogKt7_1,
        onClickClosed = ComposableSingletonsVexkDialogKt7_2
    )
}
