/*
 * Emits an Error state into an estimated-balance collector, after converting the given throwable
 * with toException and casting the result to Exception.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<EstimatedBalanceResponse>>.homeTotalAssetValueError(e: Throwable) =
    emit(DataState.Error(e.toException() as Exception))
