/*
 * Wraps a throwable with toException and emits it as a single Error value instead of letting it
 * escape the flow.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/** Handles error catching related to registerOtp method */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>
        .handleRegisterOtpError(e: Throwable) {
    emit(DataState.Error(e.toException()))
}
