/*
 * Singleton zero-argument function that returns immediately without side effects.
 */
package com.jalnotec.features.trades.balance

internal object KeypadNoOp : Function0<Unit> {
    override fun invoke() {}
}
