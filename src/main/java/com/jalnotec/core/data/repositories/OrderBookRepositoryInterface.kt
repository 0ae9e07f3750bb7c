/*
 * Declares order-book and open-order queries for futures and spot markets. Each returns a Flow of
 * DataState, so callers collect results over time rather than getting one return value.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesResponse
import com.jalnotec.core.domain.model.trades.OpenOrderSpotResponse
import com.jalnotec.core.domain.model.trades.OrderBookModelResponse
import kotlinx.coroutines.flow.Flow

interface OrderBookRepositoryInterface {
    fun orderBookViewBySelectedItemCode(
        inst_cd: String
    ): Flow<DataState<OrderBookModelResponse>>

    /**
     * Both parameters default to empty strings, so callers may omit either one.
     */
    fun openOrdersFutures(
        mrkt_cd: String = "",
        cntu_iqry_key: String = ""
    ): Flow<DataState<OpenOrderFuturesResponse>>

    /**
     * Unlike the futures query, mrkt_cd has no default here and must always be passed.
     */
    fun openOrdersSpot(
        mrkt_cd: String,
        cntu_iqry_key: String = ""
    ): Flow<DataState<OpenOrderSpotResponse>>
}
