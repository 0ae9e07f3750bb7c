/*
 * Catches nothing itself; given a throwable, it emits one Error holding toException's result so
 * collectors see the failure as a value.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/** Handles error catching related to requestEmailAuthorizationCode method */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>
        .handleRequestEmailAuthorizationCodeError(e: Throwable) {
    // No rethrow follows.
    emit(DataState.Error(e.toException()))
}
