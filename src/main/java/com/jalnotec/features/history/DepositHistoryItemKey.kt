/*
 * Turns a list index into a row key by handing the index and its item to the supplied key
 * function.
 */
package com.jalnotec.features.history

import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw

class DepositHistoryItemKey(
    private val key: (Int, HistoryWalletDepositWithdraw) -> Any?,
    private val items: List<HistoryWalletDepositWithdraw>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside the list throws here, before key runs.
        val item = items[index]
        return key(index, item)
    }
}
