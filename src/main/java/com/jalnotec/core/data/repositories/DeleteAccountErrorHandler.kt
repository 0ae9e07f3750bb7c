/*
 * Emits a DataState.Error built from the given Throwable via toException into the collector, so a
 * failure reaches the same UserFillerModelResponse state stream that success would.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.user.UserFillerModelResponse

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAccountErrorHandler {
  suspend fun invoke(
    collector: FlowCollector<DataState<UserFillerModelResponse>>,
    e: Throwable
  ) {
    collector.emit(DataState.Error(e.toException()))
  }
}
