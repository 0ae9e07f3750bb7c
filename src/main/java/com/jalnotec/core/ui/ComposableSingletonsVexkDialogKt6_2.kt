/*
 * Empty callback whose invoke does nothing, used as VerifyAccountForVndDialog's onCancel.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkDialogKt6_2 : () -> Unit {
  override operator fun invoke() {
  }
}
