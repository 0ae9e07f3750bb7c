/*
 * Empty callback passed as GoStoreDialog's onDismiss; calling it changes nothing.
 */
package com.jalnotec.core.ui

internal object VexkDialogLambda14Action : Function0<Unit> {
  override fun invoke() {
  }
}
