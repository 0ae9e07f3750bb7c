/*
 * Turns a failure in a fund spot data flow into an Error state, converting the throwable with
 * toException first.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.asset.FundSpotResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<FundSpotResponse>>.fundsSpotError(e: Throwable) =
    emit(DataState.Error(e.toException() as Exception))
