/*
 * Singleton () -> Unit whose invocation has no effect and keeps no state.
 */
package com.jalnotec.features.login

internal object LoginScreenDefaultEmptyCallback : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
