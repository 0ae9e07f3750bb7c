/*
 * Converts a throwable into one Error emission, so the failure reaches collectors as a value.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/** Handles error catching related to registerKyc method */
internal suspend inline fun FlowCollector<DataState<UserFillerModelResponse>>
        .handleRegisterKycError(e: Throwable) {
    // The throwable is not rethrown after this emit.
    emit(DataState.Error(e.toException()))
}
