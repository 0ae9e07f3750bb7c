/*
 * Singleton zero-argument callback; its invoke body is empty, so nothing happens.
 */
package com.jalnotec.features.trades

// No-op lambda
private object OpenOrdersListViewNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
