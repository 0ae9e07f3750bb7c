/*
 * Fetches three kinds of paged history (spot trades, spot orders and wallet deposit/withdraw
 * records) as flows of DataState. Each flow emits Loading, builds a request body from the user,
 * session and locale held in VexkApplication, signs it and calls the matching Api method. A
 * successful call emits Success with the response. Any exception thrown upstream, from building,
 * hashing or the call, is caught and emitted as Error after Loading.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.history.HistorySpotOrderResponse
import com.jalnotec.core.domain.model.history.HistorySpotTradeResponse
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdrawResponse
import com.jalnotec.services.ipHistoryDepositWithdrawTransfer
import com.jalnotec.services.ipHistoryTradeNOrdder
import com.jalnotec.utils.ConverterM
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class HistoryRepository @Inject constructor(private val apiService: Api) : HistoryRepositoryInterface {

    /**
     * Page size is sent as a string and is shared by all three queries.
     */
    private val requestPageSize ="50"
    /**
     * Null dates or cursor become empty strings. The flow is cold, so every collection repeats the
     * request and emits a fresh Loading.
     */
    override fun historySpotTrade(dateBegin: String?, dateEnd: String?, nextQuery: String?): Flow<DataState<HistorySpotTradeResponse>> = flow {
        emit(DataState.Loading)
        val callService = makeRequestBody(
            VexkApplication.userId,"MO121Q",requestPageSize, VexkApplication.localLocale() ,
            listOf(ipHistoryTradeNOrdder(VexkApplication.sessionId,VexkApplication.getSessionKey(), dateBegin.orEmpty(), dateEnd.orEmpty(), nextQuery.orEmpty())))
        // The header is the SHA-256 of the serialized body with the session key appended, so it is
        // computed only after the body is fully built.
        val header = ConverterM.encryptToSha256(callService.toJson()  + VexkApplication.getSessionKey(false) )
        val response = apiService.historySpotTrade(callService, header, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }

    /**
     * Same pipeline as historySpotTrade, differing only in operation code and Api endpoint.
     */
    override fun historySpotOrder(dateBegin: String?, dateEnd: String?, nextQuery: String?): Flow<DataState<HistorySpotOrderResponse>> = flow {
        emit(DataState.Loading)
        val callService = makeRequestBody(
            VexkApplication.userId,"MO111Q",requestPageSize, VexkApplication.localLocale() ,
            listOf(ipHistoryTradeNOrdder(VexkApplication.sessionId,VexkApplication.getSessionKey(), dateBegin.orEmpty(), dateEnd.orEmpty(), nextQuery.orEmpty())))
        val header = ConverterM.encryptToSha256(callService.toJson()  + VexkApplication.getSessionKey(false) )
        val response = apiService.historySpotOrder(callService, header, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }

    /**
     * Uses a different input builder that also carries pairCode and walletDeposit, with nulls
     * again sent as empty strings.
     */
    override fun historyWalletDepositWithdraw(dateBegin: String?, dateEnd: String?, pairCode: String?, walletDeposit: String?, nextQuery: String?): Flow<DataState<HistoryWalletDepositWithdrawResponse>> = flow {
        emit(DataState.Loading)
        val callService = makeRequestBody(
            VexkApplication.userId,"MW221Q",requestPageSize, VexkApplication.localLocale() ,
            listOf(ipHistoryDepositWithdrawTransfer(VexkApplication.sessionId,VexkApplication.getSessionKey(), dateBegin.orEmpty(), dateEnd.orEmpty(), pairCode.orEmpty(), walletDeposit.orEmpty(), nextQuery.orEmpty())))
        val header = ConverterM.encryptToSha256(callService.toJson()  + VexkApplication.getSessionKey(false) )
        val response = apiService.historyWalletDepositWithdraw(callService, header, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }

}
