/*
 * Wraps each market-related server query in a cold Flow of DataState. Each function builds a
 * request body from a user id, a request code and a one-element request data list, calls the
 * matching Api method and emits Loading and then Success. If anything throws, the error is
 * converted with toException and emitted as Error. Calls tied to a logged-in session also send a
 * SHA-256 security code and the current session id. Identity and locale are read from
 * VexkApplication when the flow is collected, not when the function is called, and every new
 * collection repeats the request.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.ExceptionModel
import com.jalnotec.core.domain.error.toException
import com.jalnotec.core.domain.model.markets.DefaultInfoModelResponse
import com.jalnotec.core.domain.model.markets.DefaultMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.MarketModelsResponse
import com.jalnotec.core.domain.model.markets.MarketTradeInfoResponse
import com.jalnotec.core.domain.model.trades.TradeTickModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.services.ipFavoriteCryptoCurrency
import com.jalnotec.services.ipFourParameter
import com.jalnotec.services.ipOneParameter
import com.jalnotec.services.ipSpotMarketTradesByMarketCode
import com.jalnotec.utils.ConverterM
import java.io.IOError
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class MarketRepository @Inject constructor(private val apiService: Api) : MarketRepositoryInterface {

    /**
     * Always sends the request as "guest" with no security code, so it works without a login. When
     * the response is not a MarketModelsResponse, the collector receives Loading and then plain
     * completion, with neither Success nor Error.
     */
    override fun marketsPopular(marketCode: String): Flow<DataState<MarketModelsResponse>> = flow<DataState<MarketModelsResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            "guest",
            "PI104Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipSpotMarketTradesByMarketCode(marketCode))
        )
        val searchResult = apiService.marketsPopular(requestBody)
        when (searchResult) {
            is MarketModelsResponse ->
                emit(DataState.Success(searchResult))
            else ->
                Timber.tag("Vexk").e("marketsPopular: searchResult ELSE")
        }
    }.catch {
        // Converts the raw Throwable before logging, so the full stack trace and every branch
        // below see the converted exception rather than the original one.
        var exception = it.toException()
        Timber.tag("Vexk").e(exception.stackTraceToString())
        // Branches are tested top to bottom and only the first match runs. They differ only in the
        // log text, so reordering or adding cases changes logging and nothing else.
        when (exception) {
            is ExceptionModel.Connection -> {
                Timber.tag("Vexk").e("marketsPopular: ExceptionModel.Connection - ${exception.message}")
            }
            is ExceptionModel.Connection.IOError -> {
                Timber.tag("Vexk").e("marketsPopular: ExceptionModel.Connection.IOError - ${exception.message}")
            }
            is IOError -> {
                Timber.tag("Vexk").e("marketsPopular: IO Error - ${exception.message}")
            }
            is IOException -> {
                Timber.tag("Vexk").e("marketsPopular: IO Exception - ${exception.message}")
            }
            is RuntimeException -> {
                Timber.tag("Vexk").e("marketsPopular: RunTime - ${exception.message}")
            }
            is ClassCastException -> {
                Timber.tag("Vexk").e("marketsPopular: ClassCastException - ${exception.cause} / ${exception.message}")
            }
            is TypeNotPresentException -> {
                Timber.tag("Vexk").e("marketsPopular: TypeNotPresentException - ${exception.message}")
            }
            is UnsupportedOperationException -> {
                Timber.tag("Vexk").e("marketsPopular: UnsupportedOperationException - ${exception.message}")
            }
            is UnknownError -> {
                Timber.tag("Vexk").e("marketsPopular: UnknownError - ${exception.message}")
            }
            else -> {
                Timber.tag("Vexk").e("marketsPopular error: ${exception.cause} / ${exception.message}")
            }
        }
        // Emitting from catch is allowed because it runs downstream of the failed block. The flow
        // then completes; no retry takes place.
        emit(DataState.Error(exception))
    }

    /**
     * The body carries the caller's userId, sessionId and sessionKey. The security code and the
     * session id sent with the request come from VexkApplication instead, so both sources need to
     * describe the same session.
     */
    override fun marketsFavorites(userId: String, sessionId: String, sessionKey: String): Flow<DataState<MarketModelsResponse>> = flow<DataState<MarketModelsResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            userId,
            "PI061Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipFavoriteCryptoCurrency(sessionId, sessionKey, "GRP01"))
        )
        // Hashed only after the body is complete, so the digest covers the exact JSON that is
        // sent. Any change to requestBody after this line would leave the hash describing
        // different content. The nullable result is passed through unchanged.
        val securityCode: String? = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val searchResult = apiService.marketsFavorite(requestBody, securityCode, VexkApplication.getSessionId())
        emit(DataState.Success(searchResult))
    }.catch {
        var exception = it.toException()
        emit(DataState.Error(exception))
    }

    /**
     * Unlike marketsFavorites, every identity value is taken from VexkApplication. It uses a
     * different request code and returns FavoriteMarketModelResponse.
     */
    override fun marketsFavourites(): Flow<DataState<FavoriteMarketModelResponse>> = flow<DataState<FavoriteMarketModelResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            VexkApplication.getUserId(),
            "MA201Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipDefaultSession(VexkApplication.getSessionId(), VexkApplication.getSessionKey()))
        )
        // The body uses getSessionKey() with its default argument, while the hash uses
        // getSessionKey(false). Keep each call in its current form when editing.
        val securityCode: String? = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val searchResult = apiService.marketsFavourites(requestBody, securityCode, VexkApplication.getSessionId())
        emit(DataState.Success(searchResult))
    }.catch {
        var exception = it.toException()
        emit(DataState.Error(exception))
    }

    /**
     * Builds the same request data as marketsPopular, but for the caller's userId and with its own
     * request code. No security code is attached.
     */
    override fun marketsTrades(userId: String, marketCode: String): Flow<DataState<MarketModelsResponse>> = flow<DataState<MarketModelsResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            userId,
            "PI105Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipSpotMarketTradesByMarketCode(marketCode))
        )
        val searchResult = apiService.marketsTrades(requestBody)
        emit(DataState.Success(searchResult))
    }.catch {
        // Unlike marketsPopular, failures here are not logged; they only reach the collector as
        // Error.
        emit(DataState.Error(it.toException()))
    }

    /**
     * The instrument code inst_cd is wrapped by the same builder that marketsPopular uses for a
     * market code.
     */
    override fun defaultItemInformation(userId: String, inst_cd: String): Flow<DataState<DefaultInfoModelResponse>> = flow<DataState<DefaultInfoModelResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            userId,
            "MF001Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipSpotMarketTradesByMarketCode(inst_cd))
        )
        val searchResult = apiService.defaultItemInformation(requestBody)
        emit(DataState.Success(searchResult))
    }.catch {
        emit(DataState.Error(it.toException()))
    }

    /**
     * Argument order into ipFourParameter is session id, session key, inst_cd, then rgst_tp.
     * Swapping them changes the request data silently, because all four are strings. The reply is
     * parsed as the generic UserFillerModelResponse.
     */
    override fun favoritesAddedRemoved(inst_cd: String, rgst_tp: String): Flow<DataState<UserFillerModelResponse>> = flow<DataState<UserFillerModelResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            VexkApplication.getUserId(),
            "MA201A",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipFourParameter(VexkApplication.getSessionId(), VexkApplication.getSessionKey(), inst_cd, rgst_tp))
        )
        // Follows the same hashing rule as marketsFavorites: serialized body followed by
        // getSessionKey(false).
        val securityCode: String? = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val searchResult = apiService.getOneFillerResponse(requestBody, securityCode, VexkApplication.getSessionId())
        emit(DataState.Success(searchResult))
    }.catch {
        emit(DataState.Error(it.toException()))
    }

    /**
     * Puts the session id in the request data but sends no security code and no separate session
     * id to the Api.
     */
    override fun defaultMarketInformation(): Flow<DataState<DefaultMarketModelResponse>> = flow<DataState<DefaultMarketModelResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            VexkApplication.getUserId(),
            "MC911Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipOneParameter(VexkApplication.getSessionId()))
        )
        val searchResult = apiService.defaultMarketInformation(requestBody)
        emit(DataState.Success(searchResult))
    }.catch {
        emit(DataState.Error(it.toException()))
    }

    /**
     * The single request value is inst_cd, wrapped by ipOneParameter. The user id still comes from
     * VexkApplication.
     */
    override fun marketTradePriceInformation(inst_cd: String): Flow<DataState<MarketTradeInfoResponse>> = flow<DataState<MarketTradeInfoResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            VexkApplication.getUserId(),
            "PI403Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipOneParameter(inst_cd))
        )
        val searchResult = apiService.marketTradePriceInformation(requestBody)
        emit(DataState.Success(searchResult))
    }.catch {
        emit(DataState.Error(it.toException()))
    }

    /**
     * Builds the same request data as marketTradePriceInformation but with a different request
     * code, and the reply is parsed as TradeTickModelResponse.
     */
    override fun marketTradesByTick(inst_cd: String): Flow<DataState<TradeTickModelResponse>> = flow<DataState<TradeTickModelResponse>> {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(
            VexkApplication.getUserId(),
            "PI404Q",
            localLanguageCode = VexkApplication.localLocale(),
            requestData = listOf(ipOneParameter(inst_cd))
        )
        val searchResult = apiService.marketTradesByTick(requestBody)
        emit(DataState.Success(searchResult))
    }.catch {
        emit(DataState.Error(it.toException()))
    }
}
