package com.jalnotec.features.trades

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.data.repositories.OrderBookRepository
import com.jalnotec.core.data.repositories.OrdersRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.domain.model.asset.FundSpots
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.asset.SpotTotalBalance
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.MarketInfoModel
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModels
import com.jalnotec.core.domain.model.trades.OrderAbleAmountModel
import com.jalnotec.core.domain.model.trades.OrderAbleAmountQuantityModel
import com.jalnotec.core.domain.model.trades.OrderBookModel
import com.jalnotec.core.domain.model.trades.SellAbleQuantityModel
import com.jalnotec.core.socket.stomp.Event
import com.jalnotec.features.main.MainActivity
import com.jalnotec.utils.ConverterM

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Backs the spot Trade screen. The replies of the order book, amount, order, favourite and fund
 * calls are handled by the collector classes beside this file, and the market and quote sockets by
 * the Market/CoinSocket handlers; this class starts them and holds the state they write.
 */
@HiltViewModel
class TradeViewModel @Inject constructor(
    private val repo: OrderBookRepository,
    private val repoOrder: OrdersRepository,
    private val repoMarket: MarketRepository,
    private val repoFund: AssetRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    val vexkError: MutableStateFlow<VexkError> = MutableStateFlow(VexkError())

    // 선택된 마켓 ("btc/usdt" 형식, 앱 전역 값)
    val currentCoinMarket: String get() = VexkApplication.getCurrentCoinMarket()
    // Without an instrument code, the market list is searched for the current pair, e.g. "BTC/USDT".
    val initCoinMarketCode: String get() = currentCoinMarket.uppercase()

    val selectedCoin = MutableStateFlow<MarketModel?>(null)
    val currentPairInfo = MutableStateFlow<DefaultInfoModel?>(null)
    val currentMarketInfo = MutableStateFlow<MarketInfoModel?>(null)

    val lastPrice = MutableStateFlow("0")
    val rate = MutableStateFlow("0")
    val rateSign = MutableStateFlow("1")
    /**
     * "sell", "buy" or "none" after the second market tick of the pair; read by the price colour.
     */
    val orderTypeByLastPrice = mutableStateOf("none")

    val orderBook = MutableStateFlow<DataState<OrderBookModel>?>(null)
    val orderBookModel = MutableStateFlow(OrderBookModel())

    // 주문 가능 금액 / 수량
    val ableOrderAmountSellQuantity = MutableStateFlow(OrderAbleAmountQuantityModel())
    val orderAbleAmountRps = MutableStateFlow<DataState<OrderAbleAmountModel>?>(null)
    val orderAbleAmount = MutableStateFlow(OrderAbleAmountModel())
    val sellAbleQuantityRsp = MutableStateFlow<DataState<SellAbleQuantityModel>?>(null)
    val sellAbleQuantity = MutableStateFlow(SellAbleQuantityModel())
    val feeRatioForBuy = MutableStateFlow("0")
    val feeRatioForSell = MutableStateFlow("0")
    val minimumOrderAbleAmount = MutableStateFlow(0.0)

    // 주문 / 미체결
    val completedCreatedOrder = MutableStateFlow(false)
    val completedCanceled = MutableStateFlow(false)
    val openOrders = MutableStateFlow<DataState<OpenOrderSpotModels>?>(null)
    val openOrdersList = MutableStateFlow<List<OpenOrderSpotModel>>(emptyList())
    val isHideOtherSymbol = MutableStateFlow(false)
    val loadOpenOrdersCompleted = MutableStateFlow(false)
    private var openOrdersNextQueryKey = ""

    // 즐겨찾기
    val completedAddedRemovedFavoritesItem = MutableStateFlow(false)
    private val isFavorite = MutableStateFlow(false)

    // 자산
    val funds = MutableStateFlow<DataState<FundSpots>?>(null)
    val selectedFundItem = MutableStateFlow<FundSpot?>(null)
    val spotTotalBalance = MutableStateFlow<SpotTotalBalance?>(null)
    val spotCoinAllList = MutableStateFlow<List<SpotDetailBalance>>(emptyList())

    /**
     * Keeps initSocketSetting from connecting twice; initSetting clears it after the route has
     * closed every client.
     */
    private val firstAccess = mutableStateOf(false)
    private var marketInfos: Disposable? = null
    private var quot: Disposable? = null

    fun checkLogin() = VexkApplication.checkLogin()

    fun initSetting() {
        firstAccess.value = false
        vexkError.value.reset()
        // Null when no pairs are loaded or none matches f02, ignoring case.
        currentPairInfo.value =
            VexkApplication.getPairs()?.firstOrNull { it.f02.uppercase() == currentCoinMarket.uppercase() }
    }

    fun initSocketSetting() {
        if (firstAccess.value) return
        firstAccess.value = true

        connectSocketForMarket(currentCoinMarket)
        connectSocketForCoin(currentCoinMarket)
    }

    override fun onCleared() {
        marketInfos?.dispose()
        quot?.dispose()
        super.onCleared()
    }

    // /topic/24hr : 현재가, 등락률
    private fun connectSocketForMarket(tradeMarket: String) {
        MainActivity.socketMarketConnection = MainActivity.stompClientMarket.connect()
            .subscribe { event ->
                when (event.type) {
                    Event.Type.OPENED -> {
                        marketInfos?.dispose()
                        marketInfos = MainActivity.stompClientMarket.join("/topic/24hr")
                            .doOnError(MarketSocketErrorHandler(this))
                            .subscribe(MarketSocketTickHandler(tradeMarket, this), MarketSocketFailureHandler(this))
                    }
                    else -> Timber.tag("Vexk").e("trade : socket " + event.type)
                }
            }
    }

    // /topic/quot_BASE_QUOTE : 호가
    private fun connectSocketForCoin(tradeMarket: String) {
        MainActivity.socketCoinConnection = MainActivity.stompClientCoin.connect()
            .subscribe { event ->
                when (event.type) {
                    Event.Type.OPENED -> {
                        quot?.dispose()
                        quot = MainActivity.stompClientCoin.join(
                            String.format(
                                "/topic/quot_%s",
                                "${tradeMarket.substringBefore("/").uppercase()}_${tradeMarket.substringAfter("/").uppercase()}"
                            )
                        )
                            .doOnError(CoinSocketErrorHandler(this))
                            .subscribe(CoinSocketTickHandler(this), CoinSocketFailureHandler(this))
                    }
                    else -> Timber.tag("Vexk").e("trade coin : socket " + event.type)
                }
            }
    }

    /**
     * Loads the market list of mrkt_cd (USDTS when not given) and picks instCd, or the current
     * pair when instCd is null, as the selected coin.
     */
    fun getInitMarketModel(instCd: String? = null, mrktCd: String? = null) {
        viewModelScope.launch {
            val collector = InitMarketModelCollector(this@TradeViewModel, instCd)
            repoMarket.marketsTrades(VexkApplication.getUserId(), mrktCd ?: "USDTS").collect { collector(it) }
        }
    }

    fun orderBookView() {
        viewModelScope.launch {
            repo.orderBookViewBySelectedItemCode(currentCoinMarket.uppercase())
                .collect(OrderBookViewCollector(this@TradeViewModel))
        }
    }

    /**
     * Called with each order book snapshot. The snapshot row carries no traded price, so until the
     * 24hr socket has sent one the selected coin's last price (F04 of the market list) is shown.
     */
    fun setLastPrice(model: OrderBookModel) {
        if (currentMarketInfo.value == null) selectedCoin.value?.let { lastPrice.value = it.f04 }
    }

    fun getAbleOrderAmountSellQuantity() {
        viewModelScope.launch {
            repoOrder.ableOrderAmountSellQuantity(currentCoinMarket.uppercase())
                .collect(AbleOrderAmountSellQuantityCollector(this@TradeViewModel))
        }
    }

    fun orderAbleAmount() {
        viewModelScope.launch {
            repoOrder.orderAbleAmount(currentCoinMarket.uppercase()).collect(OrderAbleAmountCollector(this@TradeViewModel))
        }
    }

    fun sellAbleQuantity() {
        viewModelScope.launch {
            repoOrder.sellAbleQuantity(currentCoinMarket.uppercase()).collect(SellAbleQuantityCollector(this@TradeViewModel))
        }
    }

    /**
     * price x amount. A buy is insufficient beyond the orderable amount (f02), a sell beyond the
     * sellable quantity (f06); an unknown balance is not judged.
     */
    fun calculateTotalPrice(isSell: Boolean, price: Number?, amount: Number?): SufficientBalance {
        if (price == null || amount == null) return SufficientBalance(false, null)
        val total = price.toDouble() * amount.toDouble()
        val insufficient = if (isSell) {
            amount.toDouble() > (ableOrderAmountSellQuantity.value.f06.toDoubleOrNull() ?: Double.MAX_VALUE)
        } else {
            total > (ableOrderAmountSellQuantity.value.f02.toDoubleOrNull() ?: Double.MAX_VALUE)
        }
        return SufficientBalance(insufficient, total)
    }

    /**
     * Amount (amountArg1) and total (amountArg2) for a share of the available balance, e.g. 0.25
     * of 1000 USDT at price 10 gives 25 and 250. insufficient means nothing could be computed.
     */
    fun calculateAmountTotalPrice(isLoggedIn: Boolean, isSell: Boolean, price: Number?, ratioValue: Double): SufficientBalance {
        val priceValue = price?.toDouble() ?: 0.0
        if (!isLoggedIn || priceValue <= 0.0) return SufficientBalance(true, null)
        val amountDecimalPoint = selectedCoin.value?.f12?.toIntOrNull() ?: 2
        return if (isSell) {
            val quantity = ableOrderAmountSellQuantity.value.f06.toDoubleOrNull()
                ?: return SufficientBalance(true, null)
            val amount = ConverterM.deleteDotByDouble(quantity * ratioValue, amountDecimalPoint)
            SufficientBalance(false, amount, amount * priceValue)
        } else {
            val orderAble = ableOrderAmountSellQuantity.value.f02.toDoubleOrNull()
                ?: return SufficientBalance(true, null)
            val amount = ConverterM.deleteDotByDouble(orderAble * ratioValue / priceValue, amountDecimalPoint)
            SufficientBalance(false, amount, amount * priceValue)
        }
    }

    /**
     * Amount (amountArg1) for a total typed by the user: total / price.
     */
    fun calculateOrderAmountByTotalPrice(isVND: Boolean, isSell: Boolean, price: Number?, total: Number?): SufficientBalance {
        val priceValue = price?.toDouble() ?: 0.0
        if (total == null || priceValue <= 0.0) return SufficientBalance(false, null)
        val amountDecimalPoint = selectedCoin.value?.f12?.toIntOrNull() ?: 2
        val amount = ConverterM.deleteDotByDouble(total.toDouble() / priceValue, amountDecimalPoint)
        return SufficientBalance(calculateTotalPrice(isSell, priceValue, amount).insufficient, amount)
    }

    /**
     * 0: the order can be sent, 1: beyond the balance, 2: below the minimum order amount.
     */
    fun checkAvailableOrder(isSell: Boolean, price: Number?, amount: Number?, total: Number?): Int {
        val totalValue = total?.toDouble() ?: ((price?.toDouble() ?: 0.0) * (amount?.toDouble() ?: 0.0))
        if ((amount?.toDouble() ?: 0.0) <= 0.0 || totalValue <= 0.0 || totalValue < minimumOrderAbleAmount.value) return 2
        return if (calculateTotalPrice(isSell, price, amount).insufficient) 1 else 0
    }

    /**
     * Values in the order the Trade screen passes them: stop price and trade condition are "0" and
     * the price type "2" (limit). cust_info is sent empty.
     */
    fun enterOrders(
        inst_cd: String,
        bysl_tp: String,
        cond_prc: String,
        prce_tp: String,
        ordr_prc: String,
        trad_cond: String,
        ordr_qty: String
    ) {
        viewModelScope.launch {
            repoOrder.enterSpotOrder(inst_cd, bysl_tp, trad_cond, prce_tp, ordr_prc, cond_prc, ordr_qty, "")
                .collect(EnterOrdersCollector(this@TradeViewModel))
        }
    }

    fun resetCompletedCreatedOrder() {
        completedCreatedOrder.value = false
    }

    /**
     * Cancels the whole order: its order number (f03), pair (f04) and order quantity (f07).
     */
    fun cancelOrders(cancelOrder: OpenOrderSpotModel) {
        viewModelScope.launch {
            repoOrder.cancelSpotOrder(cancelOrder.f03, cancelOrder.f04, cancelOrder.f07, "")
                .collect(CancelOrdersCollector(cancelOrder, this@TradeViewModel))
        }
    }

    fun resetCompletedCanceled() {
        completedCanceled.value = false
    }

    // 미체결 주문 (전체 마켓)
    fun openOrders() {
        viewModelScope.launch {
            repo.openOrdersSpot("", openOrdersNextQueryKey).collect(OpenOrdersCollector(this@TradeViewModel))
            loadOpenOrdersCompleted.value = true
        }
    }

    fun resetOpenOrdersNextQueryKey() {
        openOrdersNextQueryKey = ""
    }

    fun resetLoadStatus() {
        loadOpenOrdersCompleted.value = false
    }

    fun hideOtherSymbol(isHide: Boolean) {
        isHideOtherSymbol.value = isHide
        val orders = (openOrders.value as? DataState.Success<OpenOrderSpotModels>)?.data?.openOrders ?: emptyList()
        openOrdersList.value =
            if (isHide) orders.filter { it.f04.uppercase() == currentCoinMarket.uppercase() } else orders
    }

    fun isFavoritesItem(): StateFlow<Boolean> = isFavorite

    fun isFavoriteStatus() {
        isFavorite.value = VexkApplication.getFavoritesItems().any { it.f01.uppercase() == currentCoinMarket.uppercase() }
    }

    /**
     * Registers the pair as a favourite (rgst_tp "1"), or removes it ("2") when it already is one.
     */
    fun favoritesAddedRemoved() {
        viewModelScope.launch {
            repoMarket.favoritesAddedRemoved(currentCoinMarket.uppercase(), if (isFavorite.value) "2" else "1")
                .collect(FavoritesAddedRemovedCollector(this@TradeViewModel))
        }
    }

    fun resetFavoriteMarketList() {
        viewModelScope.launch {
            repoMarket.marketsFavourites().collect(ResetFavoriteMarketListCollector(this@TradeViewModel))
        }
    }

    fun fundSpot() {
        viewModelScope.launch {
            repoFund.fundsSpot().collect(FundSpotCollector(this@TradeViewModel))
        }
    }

    fun spotTotalBalanceBySelectedFund(crc_cd: String) {
        viewModelScope.launch {
            repoFund.walletSpotTotalBalance(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        val item = state.data.svcRspnList?.firstOrNull()
                        if (item?.svcRspnCd == "00001" && item.svcRspnData?.firstOrNull() != null) {
                            spotTotalBalance.value = item.svcRspnData.first()
                        } else {
                            vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                        }
                    }
                    is DataState.Error -> vexkError.value.setException(state.exception)
                }
            }
        }
    }

    // 입출금 바로가기용 현물 코인 목록
    fun initGetSpotCoinList() {
        viewModelScope.launch {
            repoFund.walletSpotDetailBalances("BTC/USDT").collect(InitGetSpotCoinListCollector(this@TradeViewModel))
        }
    }

    fun selectFundSpotItem(item: FundSpot) {
        selectedFundItem.value = item
    }

    fun getSpotDetailCoinByFundItem(item: FundSpot?): SpotDetailBalance? =
        spotCoinAllList.value.firstOrNull { it.f01.uppercase() == item?.f01?.uppercase() }

    /**
     * The deposit address needs a network besides the coin: the coin's first network is handed
     * to onNetwork.
     */
    fun getNetworkForDeposit(inst_cd: String, onNetwork: (BlockchainNetworkModel) -> Unit) {
        viewModelScope.launch {
            repoFund.viewBlockchainNetworkList(inst_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        val network = state.data.svcRspnList?.firstOrNull { !it.svcRspnData.isNullOrEmpty() }?.svcRspnData?.first()
                        if (network != null) onNetwork(network)
                        else vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                    }
                    is DataState.Error -> vexkError.value.setException(state.exception)
                }
            }
        }
    }
}
