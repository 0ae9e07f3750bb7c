/*
 * Renders VerifyAccountForVndDialog with its confirm and cancel callbacks bound to the empty
 * objects Kt6_1 and Kt6_2.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsVexkDialogKt6: @Composable () -> Unit = {
    VerifyAccountForVndDialog(
        onConfirm = ComposableSingletonsVexkDialogKt6_1,
        onCancel = ComposableSingletonsVexkDialogKt6_2
    )
}
