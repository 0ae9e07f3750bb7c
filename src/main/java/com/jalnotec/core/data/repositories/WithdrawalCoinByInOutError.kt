/*
 * Converts any Throwable through toException and emits it as a DataState.Error to a collector of
 * WalletOneOutModelResponse states.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WalletOneOutModelResponse>>.emitWithdrawalCoinByInOutError(
    e: Throwable
) {
    emit(DataState.Error(e.toException()))
}
