/*
 * Declares, for Retrofit, the remote calls the app makes to a single service endpoint. Every
 * method POSTs a ServiceRequestBody to the same relative path, "call_tms_svc", so the URL never
 * tells calls apart; the body must name the operation, and the declared return type only tells
 * Retrofit how to read the reply. Retrofit builds the implementation and resolves the path against
 * whatever base URL it was given. Most methods also take two optional headers, a content hash and
 * a session id; the market, order-book, login and four-parameter calls take no headers at all and
 * so can only be made without a session id.
 */
package com.jalnotec.core.data.network

import com.jalnotec.arch.data.remote.ServiceRequestBody
import com.jalnotec.core.domain.model.asset.BankModelResponse
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModelResponse
import com.jalnotec.core.domain.model.asset.DepositVndInfoModelResponse
import com.jalnotec.core.domain.model.asset.DepositVndTransferModelResponse
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import com.jalnotec.core.domain.model.asset.FundSpotResponse
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValueResponse
import com.jalnotec.core.domain.model.asset.FuturesDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotTotalBalanceResponse
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import com.jalnotec.core.domain.model.asset.WithdrawVndTransferModelResponse
import com.jalnotec.core.domain.model.history.HistorySpotOrderResponse
import com.jalnotec.core.domain.model.history.HistorySpotTradeResponse
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdrawResponse
import com.jalnotec.core.domain.model.markets.DefaultInfoModelResponse
import com.jalnotec.core.domain.model.markets.DefaultMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.MarketModelsResponse
import com.jalnotec.core.domain.model.markets.MarketTradeInfoResponse
import com.jalnotec.core.domain.model.trades.CancelFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.CancelSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.EnterFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.EnterSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.FuturesOffsetOrderModelResponse
import com.jalnotec.core.domain.model.trades.FuturesOrderAbleAmountQuantityModelResponse
import com.jalnotec.core.domain.model.trades.FuturesPositionsModelResponse
import com.jalnotec.core.domain.model.trades.FuturesTpSlModelResponse
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesResponse
import com.jalnotec.core.domain.model.trades.OpenOrderSpotResponse
import com.jalnotec.core.domain.model.trades.OrderAbleAmountQuantityModelResponse
import com.jalnotec.core.domain.model.trades.OrderAbleAmountResponse
import com.jalnotec.core.domain.model.trades.OrderBookModelResponse
import com.jalnotec.core.domain.model.trades.SellAbleQuantityResponse
import com.jalnotec.core.domain.model.trades.TradeTickModelResponse
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.core.domain.model.user.UserFourOutModelResponse
import com.jalnotec.core.domain.model.user.UserInfoModelResponse
import com.jalnotec.core.domain.model.user.UserModelResponse
import com.jalnotec.core.domain.model.user.UserThreeOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletInformationModelResponse
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletTwoOutModelResponse
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModelResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Has no state and sets no order of calls itself. Each suspend method resumes with the parsed
 * reply. Under Retrofit's usual rules, a non-2xx status or an unreadable body is thrown as an
 * exception rather than returned, so callers must catch it around each call.
 */
interface Api {
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewExchangeAddressAvailableWithdrawChannel(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletTwoOutModelResponse

    /**
     * Takes only a body, so the request carries no session header. Whether the tick data needs a
     * login cannot be seen here; the interface gives no way to send one for this call.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun marketTradesByTick(
        @Body requestBody: ServiceRequestBody,
    ): TradeTickModelResponse

    /**
     * Like marketTradesByTick, this call sends the body alone. Both calls share the endpoint, so
     * the body alone decides that order-book data, and not trade ticks, comes back.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun orderBookViews(
        @Body requestBody: ServiceRequestBody,
    ): OrderBookModelResponse

    /**
     * Has no header parameters. It is one of nine headerless methods, so callers can use it before
     * any session id exists.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun defaultItemInformation(
        @Body requestBody: ServiceRequestBody,
    ): DefaultInfoModelResponse

    /**
     * The login call cannot carry X-TMS-SES-ID, as it has no header parameters. It returns a
     * UserModelResponse; any session value the other methods need must come from that reply or
     * elsewhere, not from this interface.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun defaultEmailLogin(
        @Body requestBody: ServiceRequestBody,
    ): UserModelResponse

    /**
     * marketsTrades, marketsPopular and marketsFavorite all parse into MarketModelsResponse, so
     * one mapping can serve all three lists. Only the body decides which list the server sends.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun marketsTrades(
        @Body requestBody: ServiceRequestBody,
    ): MarketModelsResponse

    /**
     * Has the same reply type as marketsTrades and is likewise headerless. A wrong body here would
     * still parse into a market list rather than fail.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun marketsPopular(
        @Body requestBody: ServiceRequestBody,
    ): MarketModelsResponse

    /**
     * Is headerless, like the other market look-ups above it.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun defaultMarketInformation(
        @Body requestBody: ServiceRequestBody,
    ): DefaultMarketModelResponse

    /**
     * This is the last of the headerless market calls. From here down, every method up to
     * getFourParamsResponse takes the hash and session headers.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun marketTradePriceInformation(
        @Body requestBody: ServiceRequestBody,
    ): MarketTradeInfoResponse

    /**
     * Is the first method that accepts both optional headers. Its name counts parameters, so only
     * the body and the UserCheckInfoModelResponse reply type say what it asks for.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun getTwoParamsResponse(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserCheckInfoModelResponse

    /**
     * Differs in reply type from marketsFavorite further down, which parses into
     * MarketModelsResponse. Swapping the two would break parsing even though both post to the same
     * path.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun marketsFavourites(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FavoriteMarketModelResponse

    /**
     * Is a spot order-entry helper. It has its own reply type and is split from sellAbleQuantity
     * and from the combined ableOrderAmountSellQuantity, so the caller chooses which of the three
     * to ask for.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun orderAbleAmount(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): OrderAbleAmountResponse

    /**
     * Is the sell-side partner of orderAbleAmount. It takes the same optional headers and posts to
     * the same path.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun sellAbleQuantity(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): SellAbleQuantityResponse

    /**
     * The fund figures come back as a FundSpotResponse. The body alone sets which account and
     * asset they cover.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun fundsSpot(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FundSpotResponse

    /**
     * Places a spot order. If the call throws, because of the network or a non-2xx status, this
     * interface cannot tell whether the server accepted the order; a caller that retries could
     * place it twice.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun enterSpotOrder(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): EnterSpotOrderModelResponse

    /**
     * Like getTwoParamsResponse, it is a generic user call. Only its UserThreeOutModelResponse
     * reply type tells it apart, since the path and headers match.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun getThreeParamsResponse(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserThreeOutModelResponse

    /**
     * Fetches the withdrawal details for a coin. Its reply type is not the one used by the
     * withdrawal calls further down that return WalletOneOutModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun informationWithdrawalCoin(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletWithdrawInformationModelResponse

    /**
     * The futures counterpart of the spot order-able calls. It returns a combined amount and
     * quantity model instead of the separate spot replies.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun orderAbleAmountForFutures(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FuturesOrderAbleAmountQuantityModelResponse

    /**
     * Returns both the order-able amount and the sell quantity in one reply. It can stand in for
     * two calls to orderAbleAmount and sellAbleQuantity when both values are needed.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun ableOrderAmountSellQuantity(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): OrderAbleAmountQuantityModelResponse

    /**
     * The same caution as for enterSpotOrder holds for retries. A failure thrown here does not
     * show whether the cancel took effect.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun cancelSpotOrder(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): CancelSpotOrderModelResponse

    /**
     * Places a futures order. It has its own reply type, kept apart from the offset order below
     * it.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun enterFuturesOrder(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): EnterFuturesOrderModelResponse

    /**
     * The offset order goes through the same path as enterFuturesOrder, so only the body sets it
     * apart. Its reply is parsed into FuturesOffsetOrderModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun enterFuturesOffsetOrder(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FuturesOffsetOrderModelResponse

    /**
     * Cancels a futures order. The same retry caution holds as for the spot cancel.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun cancelFuturesOrder(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): CancelFuturesOrderModelResponse

    /**
     * This method and the four after it all parse into WalletOneOutModelResponse. A reply in that
     * shape does not show which wallet action produced it, so the caller must keep track of that
     * itself.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun validateWalletAddress(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletOneOutModelResponse

    /**
     * Creates a wallet. The reply type is the same as address validation, so the caller tells the
     * two apart by what it sent.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun createWallet(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletOneOutModelResponse

    /**
     * Its reply is parsed into the shared WalletOneOutModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun depositCoinByOuter(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletOneOutModelResponse

    /**
     * withdrawalCoinByOuter and withdrawalCoinByInOut share a reply type and the path. Only the
     * body chooses between them.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun withdrawalCoinByOuter(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletOneOutModelResponse

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun withdrawalCoinByInOut(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletOneOutModelResponse

    /**
     * The account transfer returns UserFillerModelResponse, the same type as getOneFillerResponse,
     * cancelDepositVnd and settingFuturesTpSl. Those four calls can share one handler for their
     * replies.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun transferBetweenAccount(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserFillerModelResponse

    /**
     * Is a generic call that returns the shared UserFillerModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun getOneFillerResponse(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserFillerModelResponse

    /**
     * Returns a WalletInformationModelResponse. Like most methods here, it passes the optional
     * hash and session headers.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewWalletInformation(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WalletInformationModelResponse

    /**
     * The overview totals and the per-account details are two separate requests. A screen that
     * shows both makes two round trips, and the two replies may not come from the same moment.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletOverviewTotalBalance(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): OverviewBalanceResponse

    /**
     * Is the detail half of the overview pair.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletOverviewDetailAccounts(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): OverviewDetailBalanceResponse

    /**
     * The spot total and the spot detail balances are likewise two separate calls.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletSpotTotalBalance(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): SpotTotalBalanceResponse

    /**
     * Is the detail half of the spot pair.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletSpotDetailBalances(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): SpotDetailBalanceResponse

    /**
     * Parses into EstimatedBalanceResponse, the same type as homeTotalAssetValue, so one mapping
     * serves both.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletFuturesTotalBalance(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): EstimatedBalanceResponse

    /**
     * The futures detail is split into asset value and balance calls. Each returns its own reply
     * type.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletFuturesDetailAssetValue(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FuturesDetailAssetValueResponse

    /**
     * Is the balance half of the futures detail pair.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun walletFuturesDetailBalance(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FuturesDetailBalanceResponse

    /**
     * Parses into MarketModelsResponse like the headerless market lists, but it takes the session
     * headers. Compare marketsFavourites above, which returns a different type.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun marketsFavorite(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): MarketModelsResponse

    /**
     * Has the same reply type as walletFuturesTotalBalance.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun homeTotalAssetValue(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): EstimatedBalanceResponse

    /**
     * The user info call takes the optional headers.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun getUserInfo(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserInfoModelResponse

    // fiat
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewDepositVndInfo(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): DepositVndInfoModelResponse

    /**
     * Opens a VND deposit request. Its reply is DepositVndTransferModelResponse, while
     * viewDepositVndInfo above it returns the info model.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun applicationDepositVnd(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): DepositVndTransferModelResponse

    /**
     * Cancelling a VND deposit returns only the shared UserFillerModelResponse, with no
     * deposit-specific reply.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun cancelDepositVnd(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserFillerModelResponse

    /**
     * verifyWithdrawVndBankAccount, viewVndBankAccountForUser and viewWithdrawVndBankAccount all
     * parse into WithdrawBankAccountModelResponse. A verify reply and a view reply share one
     * shape.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun verifyWithdrawVndBankAccount(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WithdrawBankAccountModelResponse

    /**
     * This second bank-account call also parses into WithdrawBankAccountModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewVndBankAccountForUser(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WithdrawBankAccountModelResponse

    /**
     * This third bank-account call also parses into WithdrawBankAccountModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewWithdrawVndBankAccount(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WithdrawBankAccountModelResponse

    /**
     * Reads the futures TP/SL settings. settingFuturesTpSl, just below, writes them and returns
     * the shared UserFillerModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewFuturesTpSl(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FuturesTpSlModelResponse

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun settingFuturesTpSl(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): UserFillerModelResponse

    /**
     * Lists the open futures positions. It is separate from openOrdersFutures, which lists pending
     * orders.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewFuturesPositions(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): FuturesPositionsModelResponse

    /**
     * The spot and futures open-order lists have separate reply types.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun openOrdersSpot(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): OpenOrderSpotResponse

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun openOrdersFutures(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): OpenOrderFuturesResponse

    /**
     * Requests a VND withdrawal. It is the withdrawal partner of applicationDepositVnd.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun applicationWithdrawVnd(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): WithdrawVndTransferModelResponse

    /**
     * Fetches the blockchain network list, parsed into BlockchainNetworkModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewBlockchainNetworkList(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): BlockchainNetworkModelResponse

    /**
     * Returns the bank codes for VND as a BankModelResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun viewBankCodeForVnd(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): BankModelResponse

    /**
     * The three history calls each parse into their own reply type. Paging or date limits, if any,
     * travel in the body.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun historyWalletDepositWithdraw(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): HistoryWalletDepositWithdrawResponse

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun historySpotTrade(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): HistorySpotTradeResponse

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun historySpotOrder(
        @Body requestBody: ServiceRequestBody,
        @Header("X-Content-Hash") hash: String? = null,
        @Header("X-TMS-SES-ID") sesId: String? = null,
    ): HistorySpotOrderResponse

    /**
     * Like the market calls at the top, this call has no header parameters, so it goes out with no
     * session id, unlike getTwoParamsResponse and getThreeParamsResponse.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("call_tms_svc")
    suspend fun getFourParamsResponse(
        @Body requestBody: ServiceRequestBody,
    ): UserFourOutModelResponse
}
