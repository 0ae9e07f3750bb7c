/*
 * Shared no-op callback for the flag-and-code signature that discards both arguments.
 */
package com.jalnotec.features.history

internal object IgnoreTxCode : ((Boolean, String) -> Unit) {
    override fun invoke(p1: Boolean, p2: String) { }
}
