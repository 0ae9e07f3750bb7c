/*
 * Emits one Error state, built with toException from the throwable, on a collector of
 * transfer-between-accounts response states.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<UserFillerModelResponse>>.handleTransferBetweenAccountError(
    e: Throwable
) {
    emit(DataState.Error(exception = e.toException()))
}
