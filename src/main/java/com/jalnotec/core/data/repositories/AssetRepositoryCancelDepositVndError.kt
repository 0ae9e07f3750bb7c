/*
 * Emits one Error state holding the throwable converted by toException, typed to match the deposit
 * cancel flow's DataState.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<UserFillerModelResponse>>.cancelDepositVndError(e: Throwable) {
    emit(DataState.Error(exception = e.toException()))
}
