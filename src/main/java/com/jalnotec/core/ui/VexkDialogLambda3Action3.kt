/*
 * Singleton Function0 with an empty body, so every invocation is a no-op.
 */
package com.jalnotec.core.ui

internal object VexkDialogLambda3Action3 : Function0<Unit> {
  override fun invoke() {
  }
}
