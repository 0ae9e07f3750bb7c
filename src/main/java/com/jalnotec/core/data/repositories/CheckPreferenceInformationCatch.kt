/*
 * Wraps any Throwable, via toException, in a DataState.Error and emits it on a collector of
 * UserCheckInfoModelResponse states.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState<UserCheckInfoModelResponse>>.emitCheckPreferenceInformationError(e: Throwable) {
    emit(DataState.Error(e.toException()))
}
