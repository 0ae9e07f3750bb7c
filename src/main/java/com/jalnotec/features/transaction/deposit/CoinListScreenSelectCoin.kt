/*
 * Binds one coin to a coin-selection callback, producing a no-argument action that passes that
 * stored coin each time it runs.
 */
package com.jalnotec.features.transaction.deposit

import com.jalnotec.core.domain.model.asset.SpotDetailBalance

private class CoinListScreenSelectCoin(
    private val onSelectedCoin: (SpotDetailBalance) -> Unit,
    private val coin: SpotDetailBalance,
) : () -> Unit {
    override fun invoke() {
        onSelectedCoin(coin)
    }
}
