/*
 * Logs the converted exception's message under the Vexk tag through Timber, then emits the
 * converted exception as DataState.Error to the balance flow.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.FuturesDetailBalanceResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<DataState<FuturesDetailBalanceResponse>>.walletFuturesDetailBalanceError(
    e: Throwable
) {
    Timber.tag("Vexk").e("walletFuturesDetailBalance : ${e.toException().message}")
    emit(DataState.Error(e.toException()))
}
