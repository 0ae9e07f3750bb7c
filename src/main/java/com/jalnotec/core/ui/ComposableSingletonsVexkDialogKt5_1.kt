/*
 * Empty callback whose invoke does nothing, used as onPositiveClick for
 * VerifyTransactionForVndDialog.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt5_1 : () -> Unit {
  override operator fun invoke() {
  }
}
