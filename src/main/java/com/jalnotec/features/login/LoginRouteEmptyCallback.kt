/*
 * Shared no-argument function object whose call does nothing and returns Unit.
 */
package com.jalnotec.features.login

internal object LoginRouteEmptyCallback : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
