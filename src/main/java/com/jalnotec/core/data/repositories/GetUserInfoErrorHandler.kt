/*
 * Converts the given Throwable with toException and emits it as DataState.Error into a collector
 * of UserInfoModelResponse states, so a failure arrives in the same stream as data.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserInfoModelResponse

import kotlinx.coroutines.flow.FlowCollector

internal class GetUserInfoErrorHandler {
  suspend fun invoke(
    collector: FlowCollector<DataState<UserInfoModelResponse>>,
    e: Throwable
  ) {
    collector.emit(DataState.Error(e.toException()))
  }
}
