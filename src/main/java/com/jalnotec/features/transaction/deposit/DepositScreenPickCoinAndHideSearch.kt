/*
 * Handles a coin picked from search results: it marks the action selected, sets search visibility
 * to false, and stores the coin in Compose state.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.runtime.MutableState
import com.jalnotec.core.domain.model.asset.SpotDetailBalance

private class DepositScreenPickCoinAndHideSearch(
    private val selectedAction: MutableState<Boolean>,
    private val isSearchingVisible: MutableState<Boolean>,
    private val selectedCoin: MutableState<SpotDetailBalance?>,
    private val viewModel: DepositViewModel,
) : (SpotDetailBalance) -> Unit {
    override fun invoke(coin: SpotDetailBalance) {
        selectedAction.value = true
        isSearchingVisible.value = false
        selectedCoin.value = coin
        // Runs after all three state writes, passing the coin's f01 value to the view model for
        // its network list.
        viewModel.viewNetworkList(coin.f01)
    }
}
