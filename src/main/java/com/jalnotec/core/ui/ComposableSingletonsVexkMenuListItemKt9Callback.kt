/*
 * Singleton Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkMenuListItemKt9Callback : (Boolean) -> Unit {

  override operator fun invoke(ignored: Boolean) = Unit
}
