/*
 * Emits a throwable as one Error value, converted by toException, so collectors see the failure as
 * data rather than an exception.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/** Handles error catching related to requestVerificationNumber method */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>
        .handleRequestVerificationNumberError(e: Throwable) {
    emit(DataState.Error(e.toException()))
}
