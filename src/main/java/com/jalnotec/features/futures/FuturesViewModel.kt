/*
 * Backs the futures trading screen: it holds the market, order book, trade, order, position,
 * TP/SL, transfer and favourite state as flows and Compose state. Each request method launches a
 * repository flow in viewModelScope and collects it with a collector object that is handed this
 * view model, so replies come back through these public fields. Live data comes from two STOMP
 * clients kept on MainActivity: one for the 24hr market topic, and one for the selected coin's
 * order book and tick topics. Call initSetting before initSocketSetting, because initSetting
 * clears the firstAccess guard that lets the sockets connect again. onCleared disposes the topic
 * subscriptions.
 */
package com.jalnotec.features.futures

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.FuturesOrdersRepository
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.data.repositories.OrderBookRepository
import com.jalnotec.core.data.repositories.WalletRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.MarketInfoModel
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.domain.model.trades.FuturesOrderAbleAmountQuantityModel
import com.jalnotec.core.domain.model.trades.FuturesPositionsModel
import com.jalnotec.core.domain.model.trades.FuturesTpSlModel
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesModel
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesModels
import com.jalnotec.core.domain.model.trades.OrderBookModel
import com.jalnotec.core.domain.model.trades.TickInfo
import com.jalnotec.core.socket.stomp.Event
import com.jalnotec.features.main.MainActivity

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Backs the Futures tab for the current perpetual market. Replies are handled by the collector
 * classes beside this file and the sockets by the ConnectSocketFor* handlers; this class starts
 * them and holds the state they write.
 */
@HiltViewModel
class FuturesViewModel @Inject constructor(
    private val repo: OrderBookRepository,
    private val repoOrder: FuturesOrdersRepository,
    private val repoMarket: MarketRepository,
    private val repoWallet: WalletRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * initSetting calls reset() on the current error object instead of assigning a new one, so
     * that reset does not by itself give collectors of this flow a new value.
     */
    val vexkError: MutableStateFlow<VexkError> = MutableStateFlow(VexkError())

    /**
     * A getter, read from VexkApplication on every access, so requests follow whichever market is
     * current at call time; the socket topics instead capture the market once, when they connect.
     */
    val currentCoinMarket: String get() = VexkApplication.getCurrentCoinMarket()
    val initCoinMarketCode: String get() = currentCoinMarket.uppercase()

    val selectedCoin = MutableStateFlow<MarketModel?>(null)
    val currentPerpetualInfo = MutableStateFlow<DefaultInfoModel?>(null)
    val currentMarketInfo = MutableStateFlow<MarketInfoModel?>(null)

    /**
     * Prices and rates are kept as strings, starting at "0" and at rateSign "1" until the first
     * data arrives.
     */
    val lastPrice = MutableStateFlow("0")
    val rate = MutableStateFlow("0")
    val rateSign = MutableStateFlow("1")
    /**
     * Compose state rather than a flow, so composables read it directly without collecting.
     */
    val orderTypeByLastPrice = mutableStateOf("none")

    /**
     * orderBook keeps the DataState wrapper of the last reply, while orderBookModel holds a plain
     * model that starts empty instead of null.
     */
    val orderBook = MutableStateFlow<DataState<OrderBookModel>?>(null)
    val orderBookModel = MutableStateFlow(OrderBookModel())

    // 체결
    val tickInfo = MutableStateFlow<TickInfo?>(null)
    /**
     * The previous tick, against which the next one's updnSign is worked out.
     */
    var oldTick = TickInfo()
    /**
     * A snapshot state list, so adding or removing ticks recomposes the readers of the list.
     */
    val tickInfoList = mutableStateListOf<TickInfo>()

    // 주문 가능 금액 / 수량
    val ableOrderAmountSellQuantity = MutableStateFlow(FuturesOrderAbleAmountQuantityModel())
    val feeRatioForBuy = MutableStateFlow("0")
    val feeRatioForSell = MutableStateFlow("0")
    val minimumOrderAbleAmount = MutableStateFlow(0.0)

    // 주문 / 미체결 / 포지션
    val completedCreatedOrder = MutableStateFlow(false)
    val completedCanceled = MutableStateFlow(false)
    val completedOffsetOrder = MutableStateFlow(false)
    val openOrders = MutableStateFlow<DataState<OpenOrderFuturesModels>?>(null)
    val openOrdersList = MutableStateFlow<List<OpenOrderFuturesModel>>(emptyList())
    val isHideOtherSymbol = MutableStateFlow(false)
    /**
     * The paging key for openOrders. Empty asks for the first page, and
     * resetOpenOrdersNextQueryKey returns it to that state.
     */
    private var openOrdersNextQueryKey = ""
    val positionsList = MutableStateFlow<List<FuturesPositionsModel>>(emptyList())
    /**
     * Kept as a flow, unlike the open-orders key, so the UI can observe paging progress alongside
     * loadPositionsCompleted.
     */
    val currentLastPositionsQueryKey = MutableStateFlow("")
    val loadPositionsCompleted = MutableStateFlow(false)

    // TP/SL, 계좌 간 이체
    val tpslInfo = MutableStateFlow<FuturesTpSlModel?>(null)
    val completedSettingTPSL = MutableStateFlow(false)
    val completedTransfer = MutableStateFlow(false)

    // 즐겨찾기
    val completedAddedRemovedFavoritesItem = MutableStateFlow(false)
    /**
     * Writable only here and exposed read-only through isFavoritesItem.
     */
    private val isFavorite = MutableStateFlow(false)

    /**
     * True once the sockets have been connected for this setup, which makes later
     * initSocketSetting calls no-ops.
     */
    private val firstAccess = mutableStateOf(false)
    private var marketInfos: Disposable? = null
    private var quot: Disposable? = null
    private var ticks: Disposable? = null

    fun checkLogin() = VexkApplication.checkLogin()

    /**
     * Clears the socket guard and error state, then looks up the pair whose f02 matches the
     * current market ignoring case. The result is null when no pair matches or getPairs returns
     * null.
     */
    fun initSetting() {
        firstAccess.value = false
        vexkError.value.reset()
        currentPerpetualInfo.value =
            VexkApplication.getPairs()?.firstOrNull { it.f02.uppercase() == currentCoinMarket.uppercase() }
    }

    /**
     * Connects at most once per initSetting. For example, two calls in a row open the sockets on
     * the first call and return at once on the second.
     */
    fun initSocketSetting() {
        if (firstAccess.value) return
        firstAccess.value = true

        connectSocketForMarket(currentCoinMarket)
        connectSocketForCoin(currentCoinMarket)
    }

    /**
     * The old connection and join are disposed before connecting, so repeated calls replace the
     * subscriptions instead of stacking them.
     */
    private fun connectSocketForMarket(futuresMarket: String) {
        MainActivity.socketMarketConnection?.dispose()
        marketInfos?.dispose()
        // Stored on MainActivity, not on this view model, so onCleared leaves this connection
        // open.
        MainActivity.socketMarketConnection = MainActivity.stompClientMarket.connect()
            .subscribe { event ->
                when (event.type) {
                    Event.Type.OPENED -> {
                        // OPENED can arrive again after a reconnect, so the previous join is
                        // disposed before /topic/24hr is joined again.
                        marketInfos?.dispose()
                        marketInfos = MainActivity.stompClientMarket.join("/topic/24hr")
                            .doOnError(ConnectSocketForMarketError1(this))
                            .subscribe(ConnectSocketForMarketRate(futuresMarket, this), ConnectSocketForMarketError3(this))
                    }
                    else -> Timber.tag("Vexk").e("futures : socket " + event.type)
                }
            }
    }

    /**
     * As for the market socket, any earlier connection and both topic joins are disposed first, so
     * one connection and one pair of joins stay active.
     */
    private fun connectSocketForCoin(futuresMarket: String) {
        MainActivity.socketCoinConnection?.dispose()
        quot?.dispose()
        ticks?.dispose()
        MainActivity.socketCoinConnection = MainActivity.stompClientCoin.connect()
            .subscribe { event ->
                when (event.type) {
                    Event.Type.OPENED -> {
                        quot?.dispose()
                        ticks?.dispose()
                        // Topic names use the uppercased market. For example, "btcusdt" joins
                        // /topic/quot_BTCUSDT here and /topic/tick_BTCUSDT below.
                        quot = MainActivity.stompClientCoin.join("/topic/quot_${futuresMarket.uppercase()}")
                            .doOnError(ConnectSocketForCoinError1(this))
                            .subscribe(ConnectSocketForCoinOrderBook(this), ConnectSocketForCoinError3(this))
                        ticks = MainActivity.stompClientCoin.join("/topic/tick_${futuresMarket.uppercase()}")
                            .doOnError(ConnectSocketForCoinError4(this))
                            .subscribe(ConnectSocketForCoinTick(this), ConnectSocketForCoinError6(this))
                    }
                    else -> Timber.tag("Vexk").e("futures coin : socket " + event.type)
                }
            }
    }

    /**
     * Loads the USDT perpetual list (or mrkt_cd) and picks instCd, or the current market when
     * instCd is null.
     */
    fun getInitMarketModel(instCd: String? = null, mrktCd: String? = null) {
        viewModelScope.launch {
            // A new collector is made for each call and holds instCd, the market to select from
            // the reply.
            val collector = InitMarketModelCollector(this@FuturesViewModel, instCd)
            // Without mrktCd the request uses "USDTP".
            repoMarket.marketsTrades(VexkApplication.getUserId(), mrktCd ?: "USDTP").collect { collector.handle(it) }
        }
    }

    fun orderBookView() {
        viewModelScope.launch {
            repo.orderBookViewBySelectedItemCode(currentCoinMarket.uppercase())
                .collect(OrderBookViewCollector(this@FuturesViewModel))
        }
    }

    /**
     * As on the spot screen: the selected market's last price until the 24hr socket sends one.
     */
    fun setLastPrice(model: OrderBookModel) {
        // Writes only while no 24hr market info has arrived, and only when a market is selected.
        // Otherwise lastPrice stays as it is.
        if (currentMarketInfo.value == null) selectedCoin.value?.let { lastPrice.value = it.f04 }
    }

    fun getAbleOrderAmountSellQuantity(prce_tp: String, ordr_prc: String, cond_prc: String) {
        viewModelScope.launch {
            // The uppercased current market is always sent, whatever market the screen was opened
            // with.
            repoOrder.orderAbleAmountForFutures(currentCoinMarket.uppercase(), prce_tp, ordr_prc, cond_prc)
                .collect(AbleOrderAmountSellQuantityCollector(this@FuturesViewModel))
        }
    }

    fun enterOrders(
        inst_cd: String,
        bysl_tp: String,
        trad_cond: String,
        prce_tp: String,
        ordr_prc: String,
        cond_prc: String,
        ordr_qty: String,
        leverage: String
    ) {
        viewModelScope.launch {
            // The price type and prices are also handed to the collector along with the request.
            repoOrder.enterFuturesOrder(inst_cd, bysl_tp, trad_cond, prce_tp, ordr_prc, cond_prc, ordr_qty, leverage, "")
                .collect(EnterOrdersCollector(this@FuturesViewModel, prce_tp, ordr_prc, cond_prc))
        }
    }

    /**
     * Closes the position of inst_cd on the bysl_tp side.
     */
    fun enterOffsetOrder(inst_cd: String, bysl_tp: String) {
        viewModelScope.launch {
            repoOrder.enterFuturesOffsetOrder(inst_cd, bysl_tp).collect(EnterOffsetOrderCollector(this@FuturesViewModel))
        }
    }

    /**
     * Cancels by the order's instrument (f01) and order number (f02), which the reply echoes.
     */
    fun cancelOrders(cancelOrder: OpenOrderFuturesModel) {
        viewModelScope.launch {
            repoOrder.cancelFuturesOrder(cancelOrder.f01, cancelOrder.f02, "")
                .collect(CancelOrdersCollector(cancelOrder, this@FuturesViewModel))
        }
    }

    fun openOrders() {
        viewModelScope.launch {
            // Sends the stored paging key, so successive calls read further pages until
            // resetOpenOrdersNextQueryKey clears it.
            repo.openOrdersFutures("", openOrdersNextQueryKey).collect(OpenOrdersCollector(this@FuturesViewModel))
        }
    }

    fun resetOpenOrdersNextQueryKey() {
        openOrdersNextQueryKey = ""
    }

    fun hideOtherSymbol(isHide: Boolean) {
        isHideOtherSymbol.value = isHide
        // Reads the last loaded open orders only when the reply was a success, and uses an empty
        // list otherwise. For example, with the current market "btcusdt" and orders for BTCUSDT
        // and ETHUSDT, hiding keeps only the BTCUSDT order.
        val orders = (openOrders.value as? DataState.Success<OpenOrderFuturesModels>)?.data?.openOrders ?: emptyList()
        openOrdersList.value =
            if (isHide) orders.filter { it.f01.uppercase() == currentCoinMarket.uppercase() } else orders
    }

    /**
     * Reads the next page after the last position loaded; resetPositionsQueryKey starts over.
     */
    fun futuresPositions() {
        viewModelScope.launch {
            repoOrder.viewFuturesPositions(currentLastPositionsQueryKey.value)
                .collect(FuturesPositionsCollector(this@FuturesViewModel))
        }
    }

    fun resetPositionsQueryKey() {
        // Also clears the completion flag, so a new listing is not treated as already finished.
        currentLastPositionsQueryKey.value = ""
        loadPositionsCompleted.value = false
    }

    fun futuresTpSl() {
        viewModelScope.launch {
            repoOrder.viewFuturesTpSl().collect(FuturesTpSlCollector(this@FuturesViewModel))
        }
    }

    fun settingFuturesTpSl(take_prft_rt: String, take_prft_yn: String, stop_loss_rt: String, stop_loss_yn: String) {
        viewModelScope.launch {
            repoOrder.settingFuturesTpSl(take_prft_rt, take_prft_yn, stop_loss_rt, stop_loss_yn)
                .collect(SettingFuturesTpSlCollector(this@FuturesViewModel))
        }
    }

    // 현물 <-> 선물 계좌 이체
    fun transferBetweenAccount(from_acct_gds_tp: String, to_acct_gds_tp: String, inst_cd: String, send_aty: String) {
        viewModelScope.launch {
            repoWallet.transferBetweenAccount(from_acct_gds_tp, to_acct_gds_tp, inst_cd, send_aty)
                .collect(TransferBetweenAccountCollector(this@FuturesViewModel))
        }
    }

    fun isFavoritesItem(): StateFlow<Boolean> = isFavorite

    fun isFavoriteStatus() {
        // Matches the current market ignoring case against the favourites cached in
        // VexkApplication. favoritesAddedRemoved relies on this value to choose between adding and
        // removing, so this should run first.
        isFavorite.value = VexkApplication.getFavoritesItems().any { it.f01.uppercase() == currentCoinMarket.uppercase() }
    }

    /**
     * Registers the market as a favourite (rgst_tp "1"), or removes it ("2") when it already is one.
     */
    fun favoritesAddedRemoved() {
        viewModelScope.launch {
            repoMarket.favoritesAddedRemoved(currentCoinMarket.uppercase(), if (isFavorite.value) "2" else "1")
                .collect(FavoritesAddedRemovedCollector(this@FuturesViewModel))
        }
    }

    fun resetFavoriteMarketList() {
        viewModelScope.launch {
            repoMarket.marketsFavourites().collect(ResetFavoriteMarketListCollector(this@FuturesViewModel))
        }
    }

    /**
     * Disposes only the topic joins, while the connections stored on MainActivity stay open.
     */
    override fun onCleared() {
        marketInfos?.dispose()
        quot?.dispose()
        ticks?.dispose()
        super.onCleared()
    }
}
