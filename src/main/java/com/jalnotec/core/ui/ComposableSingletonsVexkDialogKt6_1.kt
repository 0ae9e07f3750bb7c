/*
 * Empty callback whose invoke does nothing, used as VerifyAccountForVndDialog's onConfirm.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt6_1 : () -> Unit {
  override operator fun invoke() {
  }
}
