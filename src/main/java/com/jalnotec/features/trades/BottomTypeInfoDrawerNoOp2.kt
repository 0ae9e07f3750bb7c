/*
 * Singleton callback with no arguments; calling it has no effect at all.
 */
package com.jalnotec.features.trades

// No-op lambda
private object BottomTypeInfoDrawerNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
