/*
 * Two-argument callback that discards both the index and the text it receives.
 */
package com.jalnotec.features.trades.balance

internal object PurchaseMethodSelectNoOp : Function2<Int, String, Unit> {
    override fun invoke(index: Int, text: String) {}
}
