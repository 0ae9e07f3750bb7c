package com.jalnotec.core.ui

import androidx.compose.runtime.Composer

internal object ComposableSingletonsVexkDialogKt6 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Always composes, and both callbacks are the no-op 6_1 and 6_2 objects.
    VerifyAccountForVndDialog(
        onConfirm = ComposableSingletonsVexkDialogKt6_1,
        onCancel = ComposableSingletonsVexkDialogKt6_2
    )
  }
}
