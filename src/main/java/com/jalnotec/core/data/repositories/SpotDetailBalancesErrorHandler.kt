/*
 * Sends DataState.Error, wrapping the converted exception, to the collector of the spot detail
 * balances stream so that observers see a failure state. It does no logging.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SpotDetailBalancesErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<DataState<SpotDetailBalanceResponse>>,
        exception: Throwable,
    ) {
        collector.emit(DataState.Error(exception.toException()))
    }
}
