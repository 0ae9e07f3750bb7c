/*
 * Turns a failure in the futures total-balance request into a DataState.Error that is sent to the
 * given collector. Before sending it, the handler logs the converted exception's message under a
 * fixed log tag.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FuturesTotalBalanceErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<DataState<EstimatedBalanceResponse>>,
    exception: Throwable,
    ) {
        Timber.tag("Vexk").e("walletFuturesTotalBalance : ${exception.toException().message}")
        collector.emit(DataState.Error(exception.toException()))
}
}
