/*
 * Empty callback whose invoke does nothing, used as VerifyEditCodeDialog's onPositiveClick.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt4_2 : () -> Unit {
  override operator fun invoke() {
  }
}
