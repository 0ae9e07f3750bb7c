/*
 * Converts any Throwable through toException and emits it as a DataState.Error to a collector of
 * WalletTwoOutModelResponse states.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.wallets.WalletTwoOutModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WalletTwoOutModelResponse>>.emitViewExchangeAddressAvailableWithdrawChannelError(
    e: Throwable
) {
    emit(DataState.Error(e.toException()))
}
