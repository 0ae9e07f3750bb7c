/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.jalnotec.features.markets

internal object MarketSearchNoOp : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = Unit
}
