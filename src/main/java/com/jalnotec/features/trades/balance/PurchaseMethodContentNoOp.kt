/*
 * Object callback with an empty body, shared as one instance everywhere.
 */
package com.jalnotec.features.trades.balance

internal object PurchaseMethodContentNoOp : Function0<Unit> {
    override fun invoke() {}
}
