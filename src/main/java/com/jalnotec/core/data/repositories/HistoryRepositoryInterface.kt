/*
 * Declares the history queries as functions that each take nullable begin_dt and end_dt strings
 * plus a cntu_iqry_key and return a Flow of DataState wrapping that query's own response type,
 * which callers collect to receive results.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotOrderResponse
import com.jalnotec.core.domain.model.history.HistorySpotTradeResponse
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdrawResponse
import kotlinx.coroutines.flow.Flow

interface HistoryRepositoryInterface {

    fun historySpotOrder(
        begin_dt: String?,
        end_dt: String?,
        cntu_iqry_key: String?
    ): Flow<DataState<HistorySpotOrderResponse>>

    fun historySpotTrade(
        begin_dt: String?,
        end_dt: String?,
        cntu_iqry_key: String?
    ): Flow<DataState<HistorySpotTradeResponse>>

    /**
     * Unlike the other two queries, this one also takes inst_cd and ioqt_tp filters; every
     * parameter is nullable, so what a null argument means is left to the implementation.
     */
    fun historyWalletDepositWithdraw(
        begin_dt: String?,
        end_dt: String?,
        inst_cd: String?,
        ioqt_tp: String?,
        cntu_iqry_key: String?
    ): Flow<DataState<HistoryWalletDepositWithdrawResponse>>

}
