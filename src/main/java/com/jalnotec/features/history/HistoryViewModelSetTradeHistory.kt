/*
 * Merges a batch of spot trades into tradeHistoryList, clearing it first unless addHistoryByReload
 * is true, and drops any trade whose f01 is already listed.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.mutableStateListOf
import com.jalnotec.core.domain.model.history.HistorySpotTrade

internal fun HistoryViewModel.applyTradeHistory(
    addHistoryByReload: Boolean,
    historys: List<HistorySpotTrade>,
) {
    if (!addHistoryByReload) {
        tradeHistoryList.clear()
        tradeHistoryList = mutableStateListOf()
    }
    if (historys.isNotEmpty()) {
        // An empty list takes the first trade unchecked, and later trades in the same batch are
        // checked against it, so repeated f01 values collapse to one.
        historys.forEach { history ->
            if (tradeHistoryList.isNotEmpty()) {
                // Skip trades already present with the same f01
                val exitsHistory = tradeHistoryList.firstOrNull { it.f01 == history.f01 }
                if (exitsHistory == null) {
                    tradeHistoryList.add(history)
                }
            } else {
                tradeHistoryList.add(history)
            }
        }
    }
}
