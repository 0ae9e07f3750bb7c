/*
 * Splits a batch of wallet withdrawals into VND and crypto by f02, compared case-insensitively
 * with "vnd", and writes each split to two places. The walletWithdrawVNDs and
 * walletWithdrawCryptos values take every matching entry. The withdrawVNDList and
 * withdrawCryptoList state lists skip any entry whose f01 is already present. With
 * addHistoryByReload false, both lists are replaced and both values are set to this batch alone;
 * with it true, the batch is appended to both.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.mutableStateListOf
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw

internal fun HistoryViewModel.applyWalletWithdrawHistory(
    addHistoryByReload: Boolean,
    historys: List<HistoryWalletDepositWithdraw>,
) {
    if (!addHistoryByReload) {
        withdrawCryptoList.clear()
        withdrawVNDList.clear()
        withdrawCryptoList = mutableStateListOf()
        withdrawVNDList = mutableStateListOf()
        if (historys.isNotEmpty()) {
            val resultVNDs = historys.filter { it.f02.lowercase() == "vnd" }
            // These values take the filtered batch as is, so a repeated f01 appears here even
            // though the state lists below keep it once.
            walletWithdrawVNDs.value = resultVNDs

            val resultCryptos = historys.filter { it.f02.lowercase() != "vnd" }
            walletWithdrawCryptos.value = resultCryptos

            historys.forEach { history ->
                if (history.f02.lowercase() == "vnd") {
                    if (withdrawVNDList.isNotEmpty()) {
                        val exitsHistory =
                            withdrawVNDList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            withdrawVNDList.add(history)
                        }
                    } else {
                        withdrawVNDList.add(history)
                    }
                } else {
                    if (withdrawCryptoList.isNotEmpty()) {
                        val exitsHistory =
                            withdrawCryptoList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            withdrawCryptoList.add(history)
                        }
                    } else {
                        withdrawCryptoList.add(history)
                    }
                }
            }
        } else {
            // An empty batch on a full load still resets both values, so they match the emptied
            // lists.
            walletWithdrawVNDs.value = emptyList()
            walletWithdrawCryptos.value = emptyList()
        }
    } else {
        // Copy the current values so they can be extended
        val resultVNDs = if (walletWithdrawVNDs.value.isNotEmpty()) {
            walletWithdrawVNDs.value.toMutableList()
        } else {
            mutableListOf()
        }
        val resultCryptos = if (walletWithdrawCryptos.value.isNotEmpty()) {
            walletWithdrawCryptos.value.toMutableList()
        } else {
            mutableListOf()
        }
        // An empty batch leaves both values as they were; otherwise the new entries are appended
        // after the existing ones without any f01 check. Example: VND values [W1] and a VND batch
        // [W1, W2] give [W1, W1, W2], while withdrawVNDList, if it already holds W1, gains only
        // W2.
        if (historys.isNotEmpty()) {
            val resultVNDs2 = historys.filter { it.f02.lowercase() == "vnd" }
            resultVNDs.addAll(resultVNDs2)
            walletWithdrawVNDs.value = resultVNDs.toList()

            val resultCryptos2 = historys.filter { it.f02.lowercase() != "vnd" }
            resultCryptos.addAll(resultCryptos2)
            walletWithdrawCryptos.value = resultCryptos.toList()
        }
        if (historys.isNotEmpty()) {
            // The state lists use the same f01 check as the full-load path, here against entries
            // kept from earlier calls.
            historys.forEach { history ->
                if (history.f02.lowercase() == "vnd") {
                    if (withdrawVNDList.isNotEmpty()) {
                        val exitsHistory =
                            withdrawVNDList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            withdrawVNDList.add(history)
                        }
                    } else {
                        withdrawVNDList.add(history)
                    }
                } else {
                    if (withdrawCryptoList.isNotEmpty()) {
                        val exitsHistory =
                            withdrawCryptoList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            withdrawCryptoList.add(history)
                        }
                    } else {
                        withdrawCryptoList.add(history)
                    }
                }
            }
        }
    }
}
