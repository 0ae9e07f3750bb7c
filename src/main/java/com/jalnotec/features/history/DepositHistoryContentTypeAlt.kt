/*
 * Maps a list index to a content type for deposit history rows, returning null for each index
 * inside the list.
 */
package com.jalnotec.features.history

import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw

class DepositHistoryContentTypeAlt(
    private val items: List<HistoryWalletDepositWithdraw>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
