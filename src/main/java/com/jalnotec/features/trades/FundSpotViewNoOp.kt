/*
 * Singleton zero-argument callback that returns immediately and leaves every state unchanged.
 */
package com.jalnotec.features.trades

// No-op lambda
private object FundSpotViewNoOp : () -> Unit {
    override fun invoke() {
    }
}
