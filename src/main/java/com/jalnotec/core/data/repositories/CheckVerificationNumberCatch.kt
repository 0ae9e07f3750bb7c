/*
 * Turns a failure in the verification-number check into an error state: the throwable is converted
 * with toException and emitted to the given collector.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class CheckVerificationNumberCatch {

    suspend fun invoke(collector: FlowCollector<DataState<UserFillerModelResponse>>, exception: Throwable) {
        return collector.emit(DataState.Error(exception.toException()))
    }

}
