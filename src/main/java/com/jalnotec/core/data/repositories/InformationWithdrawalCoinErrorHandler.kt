/*
 * Turns a failure from the withdrawal-information request into one Error state, converting the
 * throwable with toException before emitting it on the same collector.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WalletWithdrawInformationModelResponse>>.handleInformationWithdrawalCoinError(
    e: Throwable
) {
    emit(DataState.Error(exception = e.toException()))
}
