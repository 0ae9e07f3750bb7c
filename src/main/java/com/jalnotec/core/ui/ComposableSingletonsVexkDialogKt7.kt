package com.jalnotec.core.ui

import androidx.compose.runtime.Composer

internal object ComposableSingletonsVexkDialogKt7 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Always composes, and both callbacks are the no-op 7_1 and 7_2 objects.
    CompletedWithdrawForVndDialog(
        onConfirm = ComposableSingletonsVexkDialogKt7_1,
        onClickClosed = ComposableSingletonsVexkDialogKt7_2
    )
  }
}
