/*
 * Emits an Error state to a bank-list collector, converting the given throwable with toException
 * and casting it to Exception.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.BankModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<BankModelResponse>>.viewBankCodeForVndError(e: Throwable) =
    emit(DataState.Error(e.toException() as Exception))
