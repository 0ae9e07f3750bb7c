/*
 * Wraps a failure of the futures asset-value request in DataState.Error, after converting it with
 * toException, and emits it to that flow's collector.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValueResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<FuturesDetailAssetValueResponse>>.walletFuturesDetailAssetValueError(
    e: Throwable
) {
    emit(DataState.Error(e.toException()))
}
