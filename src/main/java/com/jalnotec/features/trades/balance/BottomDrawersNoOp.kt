/*
 * A stateless singleton callback whose invoke does nothing at all.
 */
package com.jalnotec.features.trades.balance

internal object BottomDrawersNoOp : Function0<Unit> {
    override fun invoke() {}
}
