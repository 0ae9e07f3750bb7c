/*
 * Merges a batch of spot orders into orderHistoryList, replacing its contents unless
 * addHistoryByReload is true, and keeps only the first order seen for each f02.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.mutableStateListOf
import com.jalnotec.core.domain.model.history.HistorySpotOrder

internal fun HistoryViewModel.applyOrderHistory(
    addHistoryByReload: Boolean,
    historys: List<HistorySpotOrder>,
) {
    if (!addHistoryByReload) {
        orderHistoryList.clear()
        orderHistoryList = mutableStateListOf()
    }
    if (historys.isNotEmpty()) {
        // Each add is visible to later checks, so two orders sharing f02 in one batch on an empty
        // list leave only the first.
        historys.forEach { history ->
            if (orderHistoryList.isNotEmpty()) {
                // Skip orders already present with the same f02
                val exitsHistory =
                    orderHistoryList.firstOrNull { it.f02 == history.f02 }
                if (exitsHistory == null) {
                    orderHistoryList.add(history)
                }
            } else {
                orderHistoryList.add(history)
            }
        }
    }
}
