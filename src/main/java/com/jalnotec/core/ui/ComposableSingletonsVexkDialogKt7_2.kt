/*
 * Empty callback whose invoke does nothing, used as CompletedWithdrawForVndDialog's onClickClosed.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt7_2 : () -> Unit {
  override operator fun invoke() {
  }
}
