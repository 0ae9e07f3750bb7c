/*
 * Converts a Throwable with toException and emits it as DataState.Error, matching the flow type of
 * the forgotten-password reset.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState<UserFillerModelResponse>>.resetPasswordByForgetPassError(e: Throwable) {
    emit(
        DataState.Error(e.toException())
    )
}
