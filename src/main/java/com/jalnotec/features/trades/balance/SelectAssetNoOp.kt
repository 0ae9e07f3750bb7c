/*
 * Zero-argument singleton callback; calling it changes nothing and returns Unit.
 */
package com.jalnotec.features.trades.balance

internal object SelectAssetNoOp : Function0<Unit> {
    override fun invoke() {}
}
