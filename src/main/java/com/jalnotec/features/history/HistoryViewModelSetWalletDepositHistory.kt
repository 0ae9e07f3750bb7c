/*
 * Splits a batch of wallet deposits into depositVNDList and depositCryptoList by the f02 field,
 * compared case-insensitively with "vnd". When addHistoryByReload is false, both lists are
 * replaced by fresh empty state lists before filling. When it is true, the batch is appended to
 * what is already there. In both modes a deposit is added only if its list holds no entry with the
 * same f01, so each list stays unique by f01.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.mutableStateListOf
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw

internal fun HistoryViewModel.applyWalletDepositHistory(
    addHistoryByReload: Boolean,
    historys: List<HistoryWalletDepositWithdraw>,
) {
    // The old lists are cleared and then replaced, so both lists start empty before the batch is
    // sorted in.
    if (!addHistoryByReload) {
        depositCryptoList.clear()
        depositVNDList.clear()
        depositCryptoList = mutableStateListOf()
        depositVNDList = mutableStateListOf()
        if (historys.isNotEmpty()) {
            historys.forEach { history ->
                if (history.f02.lowercase() == "vnd") {
                    if (depositVNDList.isNotEmpty()) {
                        val exitsHistory =
                            depositVNDList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            depositVNDList.add(history)
                        }
                    } else {
                        depositVNDList.add(history)
                    }
                } else {
                    if (depositCryptoList.isNotEmpty()) {
                        val exitsHistory =
                            depositCryptoList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            depositCryptoList.add(history)
                        }
                    } else {
                        depositCryptoList.add(history)
                    }
                }
            }
        }
    } else {
        // The same routing and f01 check run here against the existing list contents, so a reload
        // that repeats earlier deposits adds nothing for them.
        if (historys.isNotEmpty()) {
            historys.forEach { history ->
                if (history.f02.lowercase() == "vnd") {
                    if (depositVNDList.isNotEmpty()) {
                        val exitsHistory =
                            depositVNDList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            depositVNDList.add(history)
                        }
                    } else {
                        depositVNDList.add(history)
                    }
                } else {
                    if (depositCryptoList.isNotEmpty()) {
                        val exitsHistory =
                            depositCryptoList.firstOrNull { it.f01 == history.f01 }
                        if (exitsHistory == null) {
                            depositCryptoList.add(history)
                        }
                    } else {
                        depositCryptoList.add(history)
                    }
                }
            }
        }
    }
}
