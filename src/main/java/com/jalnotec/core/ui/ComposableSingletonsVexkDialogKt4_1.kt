/*
 * Empty callback whose invoke does nothing, used as VerifyEditCodeDialog's onClickClosed.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt4_1 : () -> Unit {
  override operator fun invoke() {
  }
}
