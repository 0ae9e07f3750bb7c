/*
 * Builds signed order requests (order-able amount, sell-able quantity, their combined query, spot
 * order entry and spot order cancel) and exposes each as a cold Flow of DataState. Every method
 * follows the same path: emit Loading, build a request body with makeRequestBody from the user id,
 * a service id, the locale and a one-item payload list, hash the body's JSON plus a session key
 * with SHA-256, then call the matching Api endpoint with body, signature and session id and emit
 * Success. Any exception thrown along that path is turned into an Error by catch. User id, session
 * id and session key are read from VexkApplication when the flow is collected, so they must be set
 * first.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.trades.CancelSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.EnterSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.OrderAbleAmountQuantityModelResponse
import com.jalnotec.core.domain.model.trades.OrderAbleAmountResponse
import com.jalnotec.core.domain.model.trades.SellAbleQuantityResponse
import com.jalnotec.services.ipCancelSpotOrder
import com.jalnotec.services.ipEnterSpotOrder
import com.jalnotec.services.ipOrderAbleAmount
import com.jalnotec.utils.ConverterM
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own beyond the injected Api, so each collection of a returned Flow sends a
 * fresh request.
 */
class OrdersRepository @Inject constructor(
    private val apiService: Api
) : OrdersRepositoryInterface {
    /* 주문가능 금액 */
    override fun orderAbleAmount(
        inst_cd: String
    ): Flow<DataState<OrderAbleAmountResponse>> = flow {

        // Loading is emitted before any work, so a collector sees Loading then Success, or Loading
        // then Error.
        emit(DataState.Loading)
        // The payload list always has exactly one entry; ipOrderAbleAmount receives the session
        // id, getSessionKey() with its default argument, and the instrument code.
        val requestBody =
            makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MQ106Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipOrderAbleAmount(
                        VexkApplication.sessionId, VexkApplication.getSessionKey(), inst_cd
                    )
                )
            )
        // The signature input is the JSON text with the key from getSessionKey(false) appended, so
        // for JSON J and key K the hashed string is J followed by K.
        var data = requestBody.toJson()
        data += VexkApplication.getSessionKey(false)
        val signature = ConverterM.encryptToSha256(data)
        // Suspends inside the flow until the response arrives; the same requestBody object that
        // was serialized is passed on with its signature.
        val response = apiService.orderAbleAmount(
            requestBody, signature, VexkApplication.sessionId
        )

        // Reached only if building, hashing and the call all succeed; an exception in any of them
        // skips this and the catch below emits Error.
        emit(DataState.Success(response))
    }.catch { e -> emit(DataState.Error(e.toException())) }

    /* 매도가능수량 */
    override fun sellAbleQuantity(inst_cd: String): Flow<DataState<SellAbleQuantityResponse>> = flow {

        // Same steps and the same ipOrderAbleAmount payload as orderAbleAmount; only the service
        // id and the Api endpoint differ.
        emit(DataState.Loading)
        val requestBody =
            makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MQ107Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipOrderAbleAmount(
                        VexkApplication.sessionId, VexkApplication.getSessionKey(), inst_cd
                    )
                )
            )

        var data = requestBody.toJson()
        data += VexkApplication.getSessionKey(false)
        val signature = ConverterM.encryptToSha256(data)
        val response = apiService.sellAbleQuantity(
            requestBody, signature, VexkApplication.sessionId
        )
        emit(DataState.Success(response))
    }.catch { e -> emit(DataState.Error(e.toException())) }

    /**
     * Combined order-able amount and sell-able quantity query, again reusing the ipOrderAbleAmount
     * payload, under its own service id.
     */
    override fun ableOrderAmountSellQuantity(inst_cd: String): Flow<DataState<OrderAbleAmountQuantityModelResponse>> = flow {

        emit(DataState.Loading)
        val requestBody =
            makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MO141Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipOrderAbleAmount(
                        VexkApplication.sessionId, VexkApplication.getSessionKey(), inst_cd
                    )
                )
            )

        var data = requestBody.toJson()
        data += VexkApplication.getSessionKey(false)
        val signature = ConverterM.encryptToSha256(data)
        val response = apiService.ableOrderAmountSellQuantity(
            requestBody, signature, VexkApplication.sessionId
        )
        emit(DataState.Success(response))
    }.catch { e -> emit(DataState.Error(e.toException())) }

    /* 현물주문 */
    override fun enterSpotOrder(
         inst_cd: String,
         bysl_tp: String,
         trad_cond: String,
         prce_tp: String,
         ordr_prc: String,
         cond_prc: String,
         ordr_qty: String,
         cust_info: String
    ): Flow<DataState<EnterSpotOrderModelResponse>> = flow {

        // The eight string parameters are not checked here, so empty or malformed values are sent
        // to the server as given.
        emit(DataState.Loading)
        // Parameters go to ipEnterSpotOrder in declaration order after the session id and key.
        val requestBody =
            makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MO101A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipEnterSpotOrder(
                        VexkApplication.sessionId, VexkApplication.getSessionKey(),
                        inst_cd,
                        bysl_tp,
                        trad_cond,
                        prce_tp,
                        ordr_prc,
                        cond_prc,
                        ordr_qty,
                        cust_info
                    )
                )
            )
        var data = requestBody.toJson()
        data += VexkApplication.getSessionKey(false)
        val signature = ConverterM.encryptToSha256(data)
        val response = apiService.enterSpotOrder(
            requestBody, signature, VexkApplication.sessionId
        )

        emit(DataState.Success(response))
    }.catch { e -> emit(DataState.Error(e.toException())) }

    /* 현물주문취소 */
    override fun cancelSpotOrder(
        orig_ordr_no: String,
        inst_cd: String,
        cxl_ordr_qty: String,
        cust_info: String
    ): Flow<DataState<CancelSpotOrderModelResponse>> = flow {

        // Cancels an order identified by orig_ordr_no for the quantity in cxl_ordr_qty, using the
        // same signing steps as the other methods.
        emit(DataState.Loading)
        val requestBody =
            makeRequestBody(
                userId = VexkApplication.userId,
                serviceId = "MO102A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipCancelSpotOrder(
                        VexkApplication.sessionId, VexkApplication.getSessionKey(),
                        orig_ordr_no,
                        inst_cd,
                        cxl_ordr_qty,
                        cust_info
                    )
                )
            )
        // The signature is recomputed for this body, since it depends on the exact JSON of this
        // request.
        var data = requestBody.toJson()
        data += VexkApplication.getSessionKey(false)
        val signature = ConverterM.encryptToSha256(data)
        val response = apiService.cancelSpotOrder(
            requestBody, signature, VexkApplication.sessionId
        )

        // A failed cancel reaches the collector only as DataState.Error, built from the exception
        // by toException.
        emit(DataState.Success(response))
    }.catch { e -> emit(DataState.Error(e.toException())) }
}
