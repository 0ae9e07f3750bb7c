/*
 * Provides a network callback that accepts a BlockchainNetworkModel and discards it without doing
 * anything.
 */
package com.jalnotec.features.transaction.deposit

import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel

private object ChooseNetworkDrawerContentIgnoreNetwork : (BlockchainNetworkModel) -> Unit {
    override fun invoke(network: BlockchainNetworkModel) {
    }
}
