package com.jalnotec.core.ui

import androidx.compose.runtime.Composer

internal object ComposableSingletonsVexkDialogKt5 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Always composes with fixed sample figures, both withdrawal flags set, and the no-op 5_1 and
    // 5_2 callbacks.
    VerifyTransactionForVndDialog(
        withdrawalRequestCount = 1234567L,
        availableWithdrawal = 0.012,
        withdrawalDoubleSign = true,
        withdrawalAllChecked = true,
        onConfirm = ComposableSingletonsVexkDialogKt5_1,
        onCancel = ComposableSingletonsVexkDialogKt5_2
    )
  }
}
