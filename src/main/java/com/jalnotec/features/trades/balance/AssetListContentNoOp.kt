/*
 * A zero-argument callback that ignores every call and keeps no state.
 */
package com.jalnotec.features.trades.balance

internal object AssetListContentNoOp : Function0<Unit> {
    override fun invoke() {}
}
