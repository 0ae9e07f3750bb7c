/*
 * Reports a failed email account creation as an error state: the throwable is converted by
 * toException and emitted into the supplied collector.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountByEmailCatch {

    suspend fun invoke(collector: FlowCollector<DataState<UserFillerModelResponse>>, exception: Throwable) {
        return collector.emit(DataState.Error(exception.toException()))
    }

}
