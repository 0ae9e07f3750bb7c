/*
 * Empty callback whose invoke does nothing, used as CompletedWithdrawForVndDialog's onConfirm.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt7_1 : () -> Unit {
  override operator fun invoke() {
  }
}
