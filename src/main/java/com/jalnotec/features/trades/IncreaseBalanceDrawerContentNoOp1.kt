/*
 * Singleton callback with no arguments; its empty body makes each call a no-op.
 */
package com.jalnotec.features.trades

// No-op lambda
private object IncreaseBalanceDrawerContentNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
