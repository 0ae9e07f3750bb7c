/*
 * Wraps a network-selection lambda in a named function object that passes each chosen
 * BlockchainNetworkModel to it, unchanged and without any extra work.
 */
package com.jalnotec.features.transaction.deposit

import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel

private class BottomChooseNetworkDrawerSelect(
    private val onSelectedNetwork: (BlockchainNetworkModel) -> Unit
) : (BlockchainNetworkModel) -> Unit {
    override fun invoke(networkModel: BlockchainNetworkModel) {
        onSelectedNetwork(networkModel)
    }
}
