/*
 * Empty zero-argument callback, separate from the second row's equally empty one.
 */
package com.jalnotec.features.trades.balance

internal object PurchaseRowNoOpFirst : Function0<Unit> {
    override fun invoke() {}
}
