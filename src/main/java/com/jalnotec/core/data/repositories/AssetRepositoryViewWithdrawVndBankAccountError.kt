/*
 * Converts a caught Throwable with toException and emits it as DataState.Error to a collector of
 * WithdrawBankAccountModelResponse states.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<WithdrawBankAccountModelResponse>>.viewWithdrawVndBankAccountError(
    e: Throwable
) {
    emit(DataState.Error(e.toException()))
}
