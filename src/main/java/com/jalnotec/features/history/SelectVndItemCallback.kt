/*
 * Adapts a hash tap callback to item selection, passing the stored history item on.
 */
package com.jalnotec.features.history

import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw

class SelectVndItemCallback(
    private val onSelectedVndItem: (HistoryWalletDepositWithdraw) -> Unit,
    private val history: HistoryWalletDepositWithdraw,
) : (String, String) -> Unit {
    override fun invoke(txHash: String, blockUrl: String) {
        // txHash and blockUrl are ignored; only the item held since construction is passed.
        onSelectedVndItem(history)
    }
}
