/*
 * Singleton callback taking no arguments whose invoke has an empty body.
 */
package com.jalnotec.features.trades

// No-op lambda
private object SelectedFundItemDrawerContentNoOp : () -> Unit {
    override fun invoke() {
    }
}
