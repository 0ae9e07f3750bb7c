/*
 * Does the same as viewBankCodeForVndError under a separate name: the throwable is converted with
 * toException and emitted as an Error state.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.BankModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<BankModelResponse>>.viewBankCodeForVndWithdrawError(e: Throwable) =
    emit(DataState.Error(e.toException() as Exception))
