/*
 * Fetches an order book view and open spot and futures orders from the remote Api, each as a cold
 * Flow that does nothing until collected. Each flow emits Loading, builds a request body from the
 * current user id, a fixed request code and the app locale, and calls the Api. It then emits
 * Success with the response, or Error if any step throws. The two open-order calls also sign the
 * request: its JSON plus a session key is hashed with SHA-256 and sent with the session id.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesResponse
import com.jalnotec.core.domain.model.trades.OpenOrderSpotResponse
import com.jalnotec.core.domain.model.trades.OrderBookModelResponse
import com.jalnotec.services.ipOpenOrderSpot
import com.jalnotec.services.ipOrderBookViews
import com.jalnotec.services.ipThreeParameter
import com.jalnotec.utils.ConverterM
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OrderBookRepository @Inject constructor(private val apiService: Api) : OrderBookRepositoryInterface
{
    override fun orderBookViewBySelectedItemCode(inst_cd: String): Flow<DataState<OrderBookModelResponse>> = flow {
        // Loading is emitted before the request is built, so a collector sees Loading and then
        // Error if building the request fails.
        emit(DataState.Loading)
        // the third argument of makeRequestBody is left at its default
        val request = makeRequestBody(
            VexkApplication.userId,
            "PI401Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipOrderBookViews(inst_cd))
        )
        val response = apiService.orderBookViews(
            requestBody = request
        )
        emit(DataState.Success(response))
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }

    override fun openOrdersSpot(
        mrkt_cd: String,
        cntu_iqry_key: String
    ): Flow<DataState<OpenOrderSpotResponse>> = flow {
        emit(DataState.Loading)
        val request = makeRequestBody(
            VexkApplication.userId,
            "MO131Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(
                ipOpenOrderSpot(
                    VexkApplication.sessionId,
                    VexkApplication.getSessionKey(),
                    mrkt_cd,
                    cntu_iqry_key
                )
            )
        )
        // The hash covers the JSON of the same request object passed on the next call, so changing
        // the request after this line would make the hash describe a different body than the one
        // sent.
        val key = request.toJson().plus(VexkApplication.getSessionKey(false))
        val response = apiService.openOrdersSpot(
            request, ConverterM.encryptToSha256(key), VexkApplication.sessionId
        )
        emit(DataState.Success(response))
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }

    override fun openOrdersFutures(
        mrkt_cd: String,
        cntu_iqry_key: String
    ): Flow<DataState<OpenOrderFuturesResponse>> = flow {
        emit(DataState.Loading)
        // Unlike the spot request, this payload carries the session id, mrkt_cd and cntu_iqry_key
        // but no session key.
        val request = makeRequestBody(
            VexkApplication.userId,
            "MO231Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipThreeParameter(VexkApplication.sessionId, mrkt_cd, cntu_iqry_key))
        )
        val key = request.toJson().plus(VexkApplication.getSessionKey(false))
        val response = apiService.openOrdersFutures(
            request, ConverterM.encryptToSha256(key), VexkApplication.sessionId
        )
        // Reached only if the call returns without throwing.
        emit(DataState.Success(response))
    }.catch { e ->
        emit(DataState.Error(e.toException()))
    }
}
