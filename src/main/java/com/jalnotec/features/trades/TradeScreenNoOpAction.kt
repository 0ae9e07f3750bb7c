package com.jalnotec.features.trades

/**
 * Shared no-op that is passed as closeTypeInfoDrawer, so that close request is ignored.
 */
internal object TradeScreenNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
