/*
 * Supplies a no-argument callback whose invoke does nothing at all.
 */
package com.jalnotec.features.trades

private object TradeMarketStatusCallback2 : Function0<Unit> {
    override fun invoke() {
    }
}
