/*
 * Supplies a shared no-argument callback that does nothing when invoked.
 */
package com.jalnotec.core.ui

private object OrderBookPriceAmountElementInChartNoOp : () -> Unit {
    override fun invoke() {
    }
}
