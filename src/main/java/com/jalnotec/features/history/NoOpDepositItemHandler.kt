/*
 * Deposit item handler that ignores every item it receives, for callers needing a no-op.
 */
package com.jalnotec.features.history

import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw

data object NoOpDepositItemHandler : (HistoryWalletDepositWithdraw) -> Unit {
    override fun invoke(it: HistoryWalletDepositWithdraw) = Unit
}
