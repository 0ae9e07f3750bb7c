/*
 * Reports a failed email login by emitting an error state, made from the throwable with
 * toException, to the supplied collector.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserModelResponse
import kotlinx.coroutines.flow.FlowCollector

class DefaultEmailLoginCatch {

    suspend fun invoke(collector: FlowCollector<DataState<UserModelResponse>>, exception: Throwable) {
        return collector.emit(DataState.Error(exception.toException()))
    }

}
