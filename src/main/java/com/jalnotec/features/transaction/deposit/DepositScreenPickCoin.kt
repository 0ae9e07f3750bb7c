/*
 * Handles a picked coin by marking the action as selected, then storing the coin in shared Compose
 * state for the screen to read.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.runtime.MutableState
import com.jalnotec.core.domain.model.asset.SpotDetailBalance

private class DepositScreenPickCoin(
    private val selectedAction: MutableState<Boolean>,
    private val selectedCoin: MutableState<SpotDetailBalance?>,
    private val viewModel: DepositViewModel
) : (SpotDetailBalance) -> Unit {
    override fun invoke(coin: SpotDetailBalance) {
        selectedAction.value = true
        selectedCoin.value = coin
        // Passes the coin's f01 value so the view model loads its network list.
        viewModel.viewNetworkList(coin.f01)
    }
}
