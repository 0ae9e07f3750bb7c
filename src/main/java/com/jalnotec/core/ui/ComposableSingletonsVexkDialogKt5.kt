/*
 * Renders VerifyTransactionForVndDialog for a fixed withdrawal, with the amount as a Long and the
 * fee as a Double. Both callbacks are the empty objects Kt5_1 and Kt5_2.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsVexkDialogKt5: @Composable () -> Unit = {
    VerifyTransactionForVndDialog(
        amount = 1234567L,
        fee = 0.012,
        isWithdraw = true,
        enabled = true,
        onPositiveClick = ComposableSingletonsVexkDialogKt5_1,
        onClickClosed = ComposableSingletonsVexkDialogKt5_2
    )
}
