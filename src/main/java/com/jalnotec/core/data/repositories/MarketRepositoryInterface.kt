/*
 * Declares the market queries as functions that each return a Flow of DataState wrapping a
 * response model, which callers collect instead of getting a value directly. They differ in
 * inputs: some take user or session strings, others an inst_cd or marketCode, and two take
 * nothing.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.markets.DefaultInfoModelResponse
import com.jalnotec.core.domain.model.markets.DefaultMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.MarketModelsResponse
import com.jalnotec.core.domain.model.markets.MarketTradeInfoResponse
import com.jalnotec.core.domain.model.trades.TradeTickModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.Flow

interface MarketRepositoryInterface {
    /**
     * Not the same as marketsFavourites below: this one needs user and session strings and yields
     * MarketModelsResponse, not FavoriteMarketModelResponse.
     */
    fun marketsFavorites(userId: String, sessionId: String, sessionKey: String): Flow<DataState<MarketModelsResponse>>
    fun marketsPopular(marketCode: String): Flow<DataState<MarketModelsResponse>>
    fun marketsTrades(userId: String, marketCode: String): Flow<DataState<MarketModelsResponse>>
    /**
     * Yields a UserFillerModelResponse rather than a market model, with rgst_tp passed alongside
     * inst_cd.
     */
    fun favoritesAddedRemoved(inst_cd: String, rgst_tp: String): Flow<DataState<UserFillerModelResponse>>
    fun marketTradePriceInformation(inst_cd: String): Flow<DataState<MarketTradeInfoResponse>>
    fun marketTradesByTick(inst_cd: String): Flow<DataState<TradeTickModelResponse>>

    fun defaultMarketInformation(): Flow<DataState<DefaultMarketModelResponse>>
    fun defaultItemInformation(userId: String,inst_cd:String): Flow<DataState<DefaultInfoModelResponse>>

    /**
     * Takes no arguments, unlike marketsFavorites above.
     */
    fun marketsFavourites(): Flow<DataState<FavoriteMarketModelResponse>>

}
