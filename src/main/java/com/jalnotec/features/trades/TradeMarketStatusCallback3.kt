/*
 * Supplies a no-argument callback whose invoke does nothing at all.
 */
package com.jalnotec.features.trades

private object TradeMarketStatusCallback3 : Function0<Unit> {
    override fun invoke() {
    }
}
