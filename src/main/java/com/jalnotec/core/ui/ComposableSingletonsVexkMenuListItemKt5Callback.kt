/*
 * Singleton no-argument click handler whose invocation does nothing and returns Unit.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkMenuListItemKt5Callback : () -> (Unit) {

  override operator fun invoke() = Unit
}
