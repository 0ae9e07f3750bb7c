/*
 * Wraps each futures request in a cold Flow that reports Loading, then Success with the Api
 * response or Error with a converted exception. Every method follows the same order: build a body
 * from the current user, a fixed request code, the locale and one parameter object led by the
 * session id; hash that body's JSON with the session key; send body, hash and session id to the
 * matching Api call. Session values are read from VexkApplication only when a collector
 * subscribes, not when the method is called.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.trades.CancelFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.EnterFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.FuturesOffsetOrderModelResponse
import com.jalnotec.core.domain.model.trades.FuturesOrderAbleAmountQuantityModelResponse
import com.jalnotec.core.domain.model.trades.FuturesPositionsModelResponse
import com.jalnotec.core.domain.model.trades.FuturesTpSlModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.services.ipEnterSpotOrder
import com.jalnotec.services.ipFiveParameter
import com.jalnotec.services.ipFourParameter
import com.jalnotec.services.ipOneParameter
import com.jalnotec.services.ipOrderAbleAmount
import com.jalnotec.utils.ConverterM
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds only the injected Api; each call builds a fresh flow, so flows from different methods
 * share nothing beyond the application-wide session values.
 */
class FuturesOrdersRepository @Inject constructor(
    private val apiService: Api
) : FuturesOrdersRepositoryInterface {

    /**
     * The four strings are passed through unchanged, with no empty or format checks here, so
     * validation is left to the caller or the server.
     */
    override fun orderAbleAmountForFutures(
        inst_cd: String,
        prce_tp: String,
        ordr_prc: String,
        cond_prc: String
    ): Flow<DataState<FuturesOrderAbleAmountQuantityModelResponse>> =
        flow {
            // Emitted before any work, so a collector always sees Loading first, even when Error
            // follows.
            emit(DataState.Loading)
            // Positional order inside ipFiveParameter carries the meaning: the session id first,
            // then the four arguments in signature order. A swap would still compile, since every
            // value is a String.
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO241Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFiveParameter(VexkApplication.sessionId, inst_cd, prce_tp, ordr_prc, cond_prc)
                ),
            )
            // Request signature: SHA-256 of the body followed by the session key
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            // The hash is sent alongside the body it was computed from, so any change made to body
            // after hashing would no longer match httpsui.
            val response =
                apiService.orderAbleAmountForFutures(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            // No response fields are inspected here, so whatever the Api returns reaches the
            // collector as Success.
            emit(DataState.Success(response))
        }.catch {
            // catch sits after the builder, so it handles exceptions from body building, hashing
            // and the network call, turning them into Error through toException. Exceptions thrown
            // by the collector itself are not caught here.
            emit(DataState.Error(it.toException()))
        }

    /**
     * Shares the five-slot helper with orderAbleAmountForFutures, so the request code, not the
     * helper, selects the operation.
     */
    override fun settingFuturesTpSl(
        take_prft_rt: String,
        take_prft_yn: String,
        stop_loss_rt: String,
        stop_loss_yn: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow {
            emit(DataState.Loading)
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO211A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFiveParameter(VexkApplication.sessionId, take_prft_rt, take_prft_yn, stop_loss_rt, stop_loss_yn)
                ),
            )

            // Hashing runs after makeRequestBody returns, so the signature covers the final body,
            // including the locale and request code.
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.settingFuturesTpSl(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            emit(DataState.Success(response))
        }.catch {
            emit(DataState.Error(it.toException()))
        }

    /**
     * Takes no arguments. The only request data is the session id, so the result depends on which
     * session is active when the flow is collected.
     */
    override fun viewFuturesTpSl(): Flow<DataState<FuturesTpSlModelResponse>> =
        flow {
            emit(DataState.Loading)
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO231R",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipOneParameter(VexkApplication.sessionId)
                ),
            )
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.viewFuturesTpSl(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            emit(DataState.Success(response))
        }.catch {
            emit(DataState.Error(it.toException()))
        }

    /**
     * inst_cd and bysl_tp travel through the three-value ipOrderAbleAmount helper, with the
     * session id first.
     */
    override fun enterFuturesOffsetOrder(
        inst_cd: String,
        bysl_tp: String
    ): Flow<DataState<FuturesOffsetOrderModelResponse>> =
        flow {
            emit(DataState.Loading)
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO203A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipOrderAbleAmount(VexkApplication.sessionId, inst_cd, bysl_tp)
                ),
            )
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.enterFuturesOffsetOrder(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            emit(DataState.Success(response))
        }.catch {
            emit(DataState.Error(it.toException()))
        }

    /**
     * orig_ordr_no and cust_info are sent as given, and nothing here checks that an order with
     * that number exists.
     */
    override fun cancelFuturesOrder(
        inst_cd: String,
        orig_ordr_no: String,
        cust_info: String
    ): Flow<DataState<CancelFuturesOrderModelResponse>> =
        flow {
            emit(DataState.Loading)
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO202A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFourParameter(VexkApplication.sessionId, inst_cd, orig_ordr_no, cust_info)
                ),
            )
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.cancelFuturesOrder(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            emit(DataState.Success(response))
        }.catch {
            emit(DataState.Error(it.toException()))
        }

    /**
     * ordr_prc, cond_prc, ordr_qty and leverage stay strings, so no numeric parsing or range
     * checks happen before sending.
     */
    override fun enterFuturesOrder(
        inst_cd: String,
        bysl_tp: String,
        trad_cond: String,
        prce_tp: String,
        ordr_prc: String,
        cond_prc: String,
        ordr_qty: String,
        leverage: String,
        cust_info: String
    ): Flow<DataState<EnterFuturesOrderModelResponse>> =
        flow {
            emit(DataState.Loading)
            // The session id plus nine arguments make ten positional values that must match
            // ipEnterSpotOrder's parameter order, since every one is a String and the compiler
            // cannot catch a swap.
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO201A",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipEnterSpotOrder(
                        VexkApplication.sessionId,
                        inst_cd,
                        bysl_tp,
                        trad_cond,
                        prce_tp,
                        ordr_prc,
                        cond_prc,
                        ordr_qty,
                        leverage,
                        cust_info
                    )
                ),
            )
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.enterFuturesOrder(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            emit(DataState.Success(response))
        }.catch {
            emit(DataState.Error(it.toException()))
        }

    /**
     * cntu_iqry_key is paired with the session id through ipDefaultSession and sent as-is,
     * including when it is empty.
     */
    override fun viewFuturesPositions(
        cntu_iqry_key: String
    ): Flow<DataState<FuturesPositionsModelResponse>> =
        flow {
            emit(DataState.Loading)
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO202Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipDefaultSession(VexkApplication.sessionId, cntu_iqry_key)
                ),
            )
            val httpsui = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.viewFuturesPositions(
                    body,
                    httpsui,
                    VexkApplication.sessionId
                )
            emit(DataState.Success(response))
        }.catch {
            // As in the other methods, a failure ends this flow after Loading and Error, with no
            // retry.
            emit(DataState.Error(it.toException()))
        }
}
