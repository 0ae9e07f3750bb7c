/*
 * Empty callback whose invoke does nothing, used as onClickClosed for
 * VerifyTransactionForVndDialog.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt5_2 : () -> Unit {
  override operator fun invoke() {
  }
}
