/*
 * Second of the three no-op callbacks that VexkDialogLambda15 passes to VexkDialog.
 */
package com.jalnotec.core.ui

internal object VexkDialogLambda15Action2 : Function0<Unit> {
  override fun invoke() {
  }
}
