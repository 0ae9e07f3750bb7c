/*
 * Reports a failed deposit info load by converting the throwable with toException and emitting it
 * as DataState.Error.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.DepositVndInfoModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<DepositVndInfoModelResponse>>.viewDepositVndInfoError(
    e: Throwable
) {
    emit(DataState.Error(e.toException()))
}
