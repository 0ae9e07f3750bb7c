/*
 * Singleton no-argument function object whose invocation does nothing and returns Unit.
 */
package com.jalnotec.core.ui

internal object ComposableSingletonsVexkMenuListItemKt24Callback : () -> (Unit) {

  override operator fun invoke() = Unit
}
