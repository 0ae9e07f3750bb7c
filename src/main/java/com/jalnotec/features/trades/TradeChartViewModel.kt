/*
 * Drives a trade chart screen for one market pair by turning two STOMP socket streams and two
 * repository flows into observable state. initSetting must run first: it closes existing clients
 * and resolves currentPair. It then opens the market socket, whose 24-hour ticker feeds
 * currentMarketInfo and orderTypeByLastPrice. Next it opens the coin socket, whose quote and tick
 * topics feed orderBookModel, tickInfo and tickInfoList. orderBookView and tradesView write the
 * same orderBookModel and tickInfoList from repository responses, so socket pushes and repository
 * results overwrite one shared state. onCleared disposes the five stored subscriptions.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.data.repositories.OrderBookRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.MarketInfoModel
import com.jalnotec.core.domain.model.markets.tickResponseToMarketInfoModel
import com.jalnotec.core.domain.model.trades.OrderBookModel
import com.jalnotec.core.domain.model.trades.OrderBookModelResponse
import com.jalnotec.core.domain.model.trades.TickInfo
import com.jalnotec.core.domain.model.trades.TradeTickModelResponse
import com.jalnotec.core.domain.model.trades.tickResponseToOrderBookQuotInfo
import com.jalnotec.core.domain.model.trades.tickResponseToTickInfo
import com.jalnotec.core.socket.stomp.Event
import com.jalnotec.features.main.MainActivity
import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt supplies both repositories: repo serves the order book in orderBookView and repoTrade the
 * trade ticks in tradesView.
 */
@HiltViewModel
class TradeChartViewModel @Inject constructor(
    private val repo: OrderBookRepository,
    private val repoTrade: MarketRepository,
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * Becomes true only once tradesView receives a non-empty first svcRspnData, so an empty first
     * response still lets a later emission load the initial ticks.
     */
    private var alreadyLoadedTradesTick = false

    /**
     * Handles for the 24-hour topic, the quote and tick topics and the two connection
     * subscriptions; onCleared disposes each one that was set.
     */
    private var marketInfos: Disposable? = null
    private var quot: Disposable? = null
    private var ticks: Disposable? = null
    private var marketConnection: Disposable? = null
    private var coinConnection: Disposable? = null
    /**
     * Once set it stays true for the life of the ViewModel; nothing in this class resets it.
     */
    private val firstAccess = mutableStateOf(false)
    /**
     * Socket handlers call set on its current value with a fixed code and the throwable's message,
     * while repository errors call setException.
     */
    val vexkError = MutableStateFlow(VexkError())

    /**
     * The quote handler passes this to toOrderBookModel, so it has to be resolved before the coin
     * socket starts delivering quotes.
     */
    val currentPair = MutableStateFlow<DefaultInfoModel?>(null)
    /**
     * Latest 24-hour ticker for the pair; its previous value is the baseline from which
     * orderTypeByLastPrice is derived.
     */
    val currentMarketInfo = MutableStateFlow<MarketInfoModel?>(null)

    /**
     * Delegates straight to the application-level login check.
     */
    fun checkLogin() = VexkApplication.checkLogin()

    /**
     * Only subscriptions are disposed here; the stomp clients held on MainActivity are not closed
     * by this method.
     */
    override fun onCleared() {
        marketInfos?.dispose()
        quot?.dispose()
        ticks?.dispose()
        marketConnection?.dispose()
        coinConnection?.dispose()
        super.onCleared()
    }

    /**
     * Connects the market stomp client and joins the 24-hour topic once the connection reports
     * OPENED; the connection subscription is stored both on MainActivity and in marketConnection.
     */
    private fun connectSocketForMarket(tradeMarket: String) {
        MainActivity.socketMarketConnection = MainActivity.stompClientMarket.connect()
            .subscribe { event ->
                when (event.type) {
                    Event.Type.OPENED -> {
                        // The topic carries every market, so each message is kept only when its
                        // inst_cd equals tradeMarket ignoring case; messages whose conversion
                        // yields null are dropped.
                        marketInfos = MainActivity.stompClientMarket.join("/topic/24hr")
                            .doOnError {
                                vexkError.value.set("999999", it.message.toString())
                            }
                            .subscribe(
                                { resp ->
                                    resp.tickResponseToMarketInfoModel()?.let { model ->
                                        if (model.inst_cd.uppercase() == tradeMarket.uppercase()) {
                                            // Compare against the previous last price to pick the price direction
                                            currentMarketInfo.value?.let {
                                                // Example: previous last_prc 100.5 and new 100.0
                                                // gives "sell", equal prices give "none", new 101
                                                // gives "buy". The first matching model has no
                                                // predecessor, so the initial "sell" stays.
                                                if (it.last_prc.toDouble() > model.last_prc.toDouble()) {
                                                    orderTypeByLastPrice.value = "sell"
                                                } else if (it.last_prc.toDouble() == model.last_prc.toDouble()) {
                                                    orderTypeByLastPrice.value = "none"
                                                } else {
                                                    orderTypeByLastPrice.value = "buy"
                                                }
                                            }
                                            currentMarketInfo.value = model
                                        }
                                    }
                                },
                                {
                                    vexkError.value.set("999999", it.message.toString())
                                }
                            )
                    }

                    // CLOSED, ERROR and any other event type only log and record
                    // socketConnectionState; none of them reconnects or disposes marketInfos.
                    Event.Type.CLOSED -> {
                        Timber.tag("Vexk").e("chart : socket CLOSED !!")
                        socketConnectionState = Event.Type.CLOSED
                    }

                    Event.Type.ERROR -> {
                        Timber.tag("Vexk").e("chart : socket ERROR !!")
                        socketConnectionState = Event.Type.ERROR
                    }
                    else -> {
                        Timber.tag("Vexk").e("chart : socket ELSE CLOSED !!")
                        socketConnectionState = Event.Type.CLOSED
                    }
                }
            }.also { marketConnection = it }
    }

    /**
     * Connects the coin stomp client and joins the pair's quote and tick topics on OPENED; the
     * connection subscription goes to MainActivity.socketCoinConnection and coinConnection.
     */
    private fun connectSocketForCoin(tradeMarket: String) {
        MainActivity.socketCoinConnection = MainActivity.stompClientCoin.connect()
            .subscribe { event ->
                when (event.type) {
                    Event.Type.OPENED -> {
                        // The suffix splits tradeMarket at the first slash, uppercases both halves
                        // and joins them with an underscore: "abc/xyz" joins
                        // "/topic/quot_ABC_XYZ". Without a slash both halves are the whole string,
                        // so "abc" gives "ABC_ABC".
                        quot = MainActivity.stompClientCoin.join(
                            String.format(
                                "/topic/quot_%s",
                                "${tradeMarket.substringBefore("/").uppercase()}_${
                                    tradeMarket.substringAfter("/").uppercase()
                                }"
                            )
                        )
                            .doOnError {
                                vexkError.value.set("999999", it.message.toString())
                            }
                            .subscribe(
                                { resp ->
                                    resp.tickResponseToOrderBookQuotInfo()
                                        ?.let { orderBookModel.value = it.toOrderBookModel(currentPair.value) }
                                },
                                { vexkError.value.set("999999", it.message.toString()) }
                            )

                        // Uses the same suffix as the quote topic, so both coin topics follow the
                        // pair passed to initSetting.
                        ticks = MainActivity.stompClientCoin.join(
                            String.format(
                                "/topic/tick_%s",
                                "${tradeMarket.substringBefore("/").uppercase()}_${
                                    tradeMarket.substringAfter("/").uppercase()
                                }"
                            )
                        )
                            .doOnError {
                                vexkError.value.set("999999", it.message.toString())
                            }
                            .subscribe(
                                { res ->
                                    res.tickResponseToTickInfo()
                                        ?.let { ti ->
                                            if (oldTick.lastPrice.toDouble() > 0.0) {
                                                // Direction is judged against the previous tick: old
                                                // 100 and new 99 gives "-1", old 99 and new 100
                                                // gives "1", and equal prices keep the previous
                                                // sign. While oldTick's price is not above zero, as
                                                // before the first tick, the sign is "1".
                                                if (oldTick.lastPrice.toDouble() > ti.lastPrice.toDouble()) {
                                                    tickInfo.value = ti.copy(updnSign = "-1")
                                                } else if (oldTick.lastPrice.toDouble() < ti.lastPrice.toDouble()) {
                                                    tickInfo.value = ti.copy(updnSign = "1")
                                                } else {
                                                    tickInfo.value = ti.copy(updnSign = oldTick.updnSign)
                                                }
                                            } else {
                                                tickInfo.value = ti.copy(updnSign = "1")
                                            }

                                            // oldTick keeps the signed tick, so a run of unchanged
                                            // prices carries the last known direction forward.
                                            oldTick = tickInfo.value!!

                                            // New ticks go to the front, newest first; a tick
                                            // equal to the current front is skipped, so a repeated
                                            // push does not duplicate the top row.
                                            if (tickInfoList.isNotEmpty()) {
                                                if (tickInfoList.first() != tickInfo.value) {
                                                    tickInfoList.add(0, tickInfo.value!!)
                                                }
                                            } else {
                                                tickInfoList.add(tickInfo.value!!)
                                            }

                                            // Keep at most 25 ticks, dropping the oldest
                                            while (tickInfoList.size > 25) {
                                                tickInfoList.removeAt(tickInfoList.lastIndex)
                                            }
                                        }
                                },
                                { vexkError.value.set("999999", it.message.toString()) }
                            )
                    }

                    Event.Type.CLOSED -> {
                        Timber.tag("Vexk").e("chart coin : socket CLOSED !!")
                        socketConnectionState = Event.Type.CLOSED
                    }

                    Event.Type.ERROR -> {
                        Timber.tag("Vexk").e("chart coin : socket ERROR !!")
                        socketConnectionState = Event.Type.ERROR
                    }
                    else -> {
                        Timber.tag("Vexk").e("chart coin : socket ELSE CLOSED !!")
                        socketConnectionState = Event.Type.CLOSED
                    }
                }
            }.also { coinConnection = it }
    }

    /**
     * accessChartScreen runs on every call, before the guard, while everything after the guard
     * runs only on the first call.
     */
    fun initSetting(tradeMarket: String) {
        VexkApplication.accessChartScreen()

        // Sockets and the pair lookup run at most once per ViewModel instance. Later calls return
        // here and leave the clients of the first call open.
        if (firstAccess.value) {
            return
        }else {
            firstAccess.value = true
        }
        // Closes whatever clients MainActivity has open before this screen opens its own market
        // and coin connections.
        MainActivity.closeAllClient()


        // Null when getPairs returns null or no pair's f02 matches; this lookup comes before
        // connectSocketForCoin because quote messages read currentPair.
        currentPair.value = VexkApplication.getPairs()?.firstOrNull { it.f02.uppercase() == tradeMarket.uppercase() }
        connectSocketForMarket(tradeMarket)
        connectSocketForCoin(tradeMarket)
    }

    val orderBookModel = MutableStateFlow<OrderBookModel?>(null)
    val tickInfo = MutableStateFlow<TickInfo?>(null)
    /**
     * The tick handler compares each new tick against this; until its lastPrice parses above zero,
     * incoming ticks get sign "1".
     */
    private var oldTick = TickInfo()
    /**
     * Compose snapshot list of recent trades: socket ticks are prepended and capped at 25, while
     * tradesView appends its initial ticks at the end.
     */
    val tickInfoList = mutableStateListOf<TickInfo>()
    /**
     * Starts as "sell" and changes only when a second matching ticker arrives.
     */
    val orderTypeByLastPrice = MutableStateFlow("sell")
    /**
     * Written by both socket event handlers on CLOSED, ERROR and other events; no handler sets it
     * on OPENED.
     */
    private var socketConnectionState : Event.Type = Event.Type.CLOSED

    /**
     * Collects in viewModelScope, so collection stops when the ViewModel is cleared; each accepted
     * Success replaces orderBookModel.
     */
    fun orderBookView(inst_cd: String){
        viewModelScope.launch {
            repo.orderBookViewBySelectedItemCode(inst_cd).collect{ response ->
                when(response){
                    is DataState.Success -> {
                        // Only the first row of the first service response is checked, and it is
                        // used only when its f04 contains neither "+" nor "-". Data of any other
                        // type leaves the state unchanged.
                        if(response.data is OrderBookModelResponse){
                            // firstOrNull() yields null on an empty list, so an empty svcRspnList
                            // or svcRspnData skips the update like a null one.
                            response.data.svcRspnList
                                ?.firstOrNull()
                                ?.svcRspnData
                                ?.firstOrNull()
                                ?.takeIf {
                                    (!(it.f04.contains("+") || it.f04.contains("-")))
                                }
                                ?.let { data ->
                                    orderBookModel.value = DataState.Success(data).data
                                }
                        }
                    }
                    is DataState.Error -> {
                        // Repository errors use setException instead of the fixed-code set used by
                        // the socket handlers.
                        vexkError.value.setException(response.exception)
                    }
                }
            }
        }
    }

    /**
     * Loads initial trade ticks into tickInfoList at most once; after the flag is set, further
     * Success emissions change nothing.
     */
    fun tradesView(inst_cd: String) {

        viewModelScope.launch {
            repoTrade.marketTradesByTick(inst_cd).collect { response ->
                when(response) {
                    is DataState.Success -> {
                        if(response.data is TradeTickModelResponse) {
                            response.data.svcRspnList?.let {
                                // Initial trade ticks are loaded only once
                                if (!alreadyLoadedTradesTick && it.firstOrNull()?.svcRspnData != null) {
                                    it.first().svcRspnData?.let {
                                        it.forEach {
                                            // Only rows whose f04 contains "+" or "-" become
                                            // ticks, the opposite of the row orderBookView
                                            // accepts; they are appended in response order and are
                                            // not trimmed to 25 here.
                                            if (it.f04.contains("+") || it.f04.contains("-")) {
                                                tickInfoList.add(
                                                    it.toTickInfo(inst_cd)
                                                )
                                            }
                                            // Logs every row at error level, including rows the
                                            // f04 filter skipped.
                                            Timber.tag("Vexk").e("tradesView: $it")
                                        }
                                    }

                                    // A non-empty first svcRspnData sets the flag even when no row
                                    // passed the f04 filter, so later emissions never reload.
                                    alreadyLoadedTradesTick = it.first().svcRspnData!!.size > 0
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        // Same error path as orderBookView.
                        vexkError.value.setException(response.exception)
                    }
                }
            }
        }

    }
}
