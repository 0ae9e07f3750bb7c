/*
 * Wraps a throwable into a DataState.Error carrying e.toException() and emits it to a collector of
 * UserThreeOutModelResponse states, suspending until taken.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserThreeOutModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<UserThreeOutModelResponse>>.emitViewSecretInformationError(e: Throwable) {
    emit(DataState.Error(e.toException()))
}
