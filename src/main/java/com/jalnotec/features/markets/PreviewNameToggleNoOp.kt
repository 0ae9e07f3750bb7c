/*
 * Supplies a toggle callback that discards its Boolean argument and does nothing.
 */
package com.jalnotec.features.markets

internal object PreviewNameToggleNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
