package com.jalnotec.features.trades

/**
 * Shared no-op that is passed as openTypeIncreaseBalanceDrawer, so that request is ignored.
 */
internal object TradeScreenNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
