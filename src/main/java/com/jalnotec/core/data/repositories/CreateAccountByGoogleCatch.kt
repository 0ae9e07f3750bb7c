/*
 * Reports a failed Google account creation by emitting an error state, built with toException from
 * the given throwable, to the supplied collector.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFourOutModelResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountByGoogleCatch {

    suspend fun invoke(collector: FlowCollector<DataState<UserFourOutModelResponse>>, exception: Throwable) {
        return collector.emit(DataState.Error(exception.toException()))
    }

}
