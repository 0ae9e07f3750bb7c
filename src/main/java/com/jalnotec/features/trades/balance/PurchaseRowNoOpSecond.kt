/*
 * Empty zero-argument callback, kept distinct from the first row's object.
 */
package com.jalnotec.features.trades.balance

internal object PurchaseRowNoOpSecond : Function0<Unit> {
    override fun invoke() {}
}
