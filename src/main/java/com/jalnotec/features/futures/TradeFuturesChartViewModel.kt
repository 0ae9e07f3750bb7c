/*
 * Keeps the live state of a futures chart screen for one market: the 24-hour market record, the
 * order book and a short list of recent trade ticks, all held in observable flows or Compose
 * state. initSetting is the entry point; on its first call it resolves the pair and opens two
 * STOMP connections, one whose 24hr topic is filtered down to this market and one carrying the
 * market's quote and tick topics. Each incoming socket message is parsed, compared with the
 * previous value where a direction is needed, and written to state. orderBookView and tradesView
 * load REST snapshots into the same order book and tick list. Errors go into vexkError, and
 * onCleared disposes the three topic subscriptions.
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
 * Hilt injects two repositories: repo provides the order book snapshot and repoTrade provides the
 * trade tick history.
 */
@HiltViewModel
class TradeFuturesChartViewModel @Inject constructor(private val repo: OrderBookRepository,
                                                     private val repoTrade: MarketRepository
)
    : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * Each topic subscription is disposed before it is replaced on an OPENED event, so a reconnect
     * does not leave two handlers writing the same state.
     */
    private var marketInfos : Disposable? = null
    private var quot : Disposable? = null
    private var ticks : Disposable? = null
    /**
     * Set once a REST tick response has delivered at least one row, after which later tradesView
     * responses are ignored and the history is not appended twice.
     */
    private var alreadyLoadedTradesTick = false
    /**
     * Compose state used as a once-per-ViewModel guard for initSetting.
     */
    private val firstAccess = mutableStateOf(false)

    /**
     * Errors are written into the held VexkError object through set or setException, not by
     * assigning a new value to the flow.
     */
    val vexkError = MutableStateFlow(VexkError())

    /**
     * Resolved in initSetting and passed to toOrderBookModel for every socket quote.
     */
    val currentPair = MutableStateFlow<DefaultInfoModel?>(null)
    /**
     * Holds the latest 24hr record for this market, and the next record's last price is compared
     * against it.
     */
    val currentMarketInfo = MutableStateFlow<MarketInfoModel?>(null)
    val orderBookModel = MutableStateFlow<OrderBookModel?>(null)
    val tickInfo = MutableStateFlow<TickInfo?>(null)
    /**
     * The last signed tick; its lastPrice is the reference for the next tick's up/down sign.
     */
    private var oldTick: TickInfo = TickInfo()
    /**
     * Newest entries are at the front, and the socket handler trims the list to 25.
     */
    val tickInfoList = mutableStateListOf<TickInfo>()
    /**
     * One of "sell", "none" or "buy", giving the direction of the most recent 24hr last-price
     * change; it starts as "sell".
     */
    val orderTypeByLastPrice = MutableStateFlow("sell")

    /**
     * Both connection handlers write this field, so it holds whichever connection reported a state
     * last.
     */
    private var socketConnectionState = Event.Type.CLOSED

    fun checkLogin(): Boolean = VexkApplication.checkLogin()

    /**
     * The connection disposable is stored on MainActivity, and every OPENED event re-joins
     * /topic/24hr for this market.
     */
    private fun connectSocketForMarket(futuresMarket: String){
        MainActivity.socketMarketConnection =
            MainActivity.stompClientMarket.connect()
                .subscribe { event: com.jalnotec.core.socket.stomp.Event ->
                    when (event.type) {
                        // The old subscription is disposed first, so after a reconnect only one
                        // 24hr handler is active.
                        Event.Type.OPENED -> {
                            marketInfos?.dispose()
                            marketInfos = MainActivity.stompClientMarket
                                .join("/topic/24hr")
                                .doOnError { e: Throwable ->
                                    vexkError.value.set(
                                        "999999",
                                        e.message.toString()
                                    )
                                }
                                .subscribe(
                                    { n: String ->
                                        val tmpResponse = n.tickResponseToMarketInfoModel()
                                        // Records that fail to parse are dropped, and the market
                                        // code is matched case-insensitively, so "abc" matches
                                        // "ABC".
                                        if (tmpResponse != null) {
                                            if (tmpResponse.inst_cd.uppercase() == futuresMarket.uppercase()) {
                                                // On the first matching record there is no previous
                                                // value, so the direction keeps its prior value.
                                                // After that, prices compare as doubles: previous
                                                // 100.5 and new 100.0 gives "sell", equal gives
                                                // "none", and new 101 gives "buy".
                                                if (currentMarketInfo.value != null) {
                                                    if (currentMarketInfo.value!!.last_prc.toDouble() > tmpResponse.last_prc.toDouble()) {
                                                        orderTypeByLastPrice.value = "sell"
                                                    } else if (currentMarketInfo.value!!.last_prc.toDouble() == tmpResponse.last_prc.toDouble()) {
                                                        orderTypeByLastPrice.value = "none"
                                                    } else orderTypeByLastPrice.value = "buy"
                                                }
                                                // Stored after the comparison so the next record is
                                                // compared against this one.
                                                currentMarketInfo.value = tmpResponse
                                            }
                                        }
                                    },
                                    { e: Throwable ->
                                        vexkError.value.set(
                                            "999999",
                                            e.message.toString()
                                        )
                                    }
                                )


                        }
                        // Closed and error events only log and record the state; no resubscription
                        // happens here.
                        Event.Type.CLOSED -> {
                            Timber.tag("Vexk").e("chart : socket CLOSED !!")
                            socketConnectionState = Event.Type.CLOSED
                        }
                        Event.Type.ERROR -> {
                            Timber.tag("Vexk").e("chart : socket ERROR !!")
                            socketConnectionState = Event.Type.ERROR
                        }
                        else -> {
                            // Any other event type is recorded as CLOSED.
                            Timber.tag("Vexk").e("chart : socket ELSE CLOSED !!")
                            socketConnectionState = Event.Type.CLOSED
                        }
                    }
                }
    }

    /**
     * Joins two topics built from the uppercased market code, so "abc" joins /topic/quot_ABC and
     * /topic/tick_ABC, and both are replaced on each OPENED event.
     */
    private fun connectSocketForCoin(futuresMarket: String){
        MainActivity.socketCoinConnection =
            MainActivity.stompClientCoin.connect()
                .subscribe { event: com.jalnotec.core.socket.stomp.Event ->
                    when (event.type) {
                        Event.Type.OPENED -> {
                            quot?.dispose()
                            quot = MainActivity.stompClientCoin
                                .join("/topic/quot_${futuresMarket.uppercase()}")
                                .doOnError { e: Throwable ->
                                    vexkError.value.set(
                                        "999999",
                                        e.message.toString()
                                    )
                                }
                                .subscribe(
                                    { n: String ->
                                        val tmpResponse = n.tickResponseToOrderBookQuotInfo()
                                        // Quotes that fail to parse are skipped; otherwise the
                                        // whole order book is replaced with one built using the
                                        // current pair.
                                        if (tmpResponse != null) {
                                            orderBookModel.value =
                                                tmpResponse.toOrderBookModel(currentPair.value)
                                        }
                                    },
                                    { e: Throwable ->
                                        vexkError.value.set(
                                            "999999",
                                            e.message.toString()
                                        )
                                    }
                                )


                            // The tick subscription is replaced the same way as the quote
                            // subscription, so reconnects do not duplicate ticks.
                            ticks?.dispose()
                            ticks = MainActivity.stompClientCoin.join("/topic/tick_${futuresMarket.uppercase()}")
                                .doOnError { e: Throwable ->
                                    vexkError.value.set(
                                        "999999",
                                        e.message.toString()
                                    )
                                }
                                .subscribe(
                                    { n: String ->

                                        val tmpResponse = n.tickResponseToTickInfo()
                                        if (tmpResponse != null) {
                                            // Mark the tick as up or down relative to the previous last price
                                            if (oldTick.lastPrice.toDouble()> 0) {
                                                if (oldTick.lastPrice.toDouble() > tmpResponse.lastPrice.toDouble())
                                                    tickInfo.value = tmpResponse.copy(updnSign = "-1")
                                                else if (oldTick.lastPrice.toDouble() < tmpResponse.lastPrice.toDouble())
                                                    tickInfo.value = tmpResponse.copy(updnSign = "1")
                                                else tickInfo.value = tmpResponse.copy(updnSign = oldTick.updnSign)
                                            } else tickInfo.value = tmpResponse.copy(updnSign = "1")
                                            // The signed tick becomes the reference for the next
                                            // comparison.
                                            oldTick = tickInfo.value!!
                                            // Only the head of the list is checked, so a tick
                                            // identical to the newest entry is skipped but a
                                            // repeat of an older one is inserted. An empty list
                                            // simply receives the tick.
                                            if(tickInfoList.isNotEmpty()){
                                                if(tickInfoList.first() != tickInfo.value!!) tickInfoList.add(0, tickInfo.value!!)
                                            } else tickInfoList.add(tickInfo.value!!)
                                            // The oldest entries at the end are dropped until
                                            // at most 25 remain.
                                            while(tickInfoList.size>25) tickInfoList.removeAt(tickInfoList.lastIndex)
                                        }
                                    },
                                    { e: Throwable ->
                                        vexkError.value.set(
                                            "999999",
                                            e.message.toString()
                                        )
                                    }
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
                }
    }
    /**
     * Only the first call per ViewModel closes the other clients, sets the pair and opens the
     * sockets; later calls return and leave them open.
     */
    fun initSetting(futuresMarket: String) {
        // Runs on every call, before the once-only guard.
        VexkApplication.accessChartScreen()
        if(firstAccess.value) return
        firstAccess.value = true
        // Other socket clients are closed before this screen's connections open.
        MainActivity.closeAllClient()
        currentPair.value = VexkApplication.getDefaultInfoModelByInstCode(futuresMarket.uppercase(), true)
        Timber.tag("Vexk").e("Chart currentPair : ${currentPair.value.toString()}")
        connectSocketForMarket(futuresMarket)
        connectSocketForCoin(futuresMarket)
    }

    /**
     * Collects the repository flow in viewModelScope, so collection ends when the ViewModel is
     * cleared.
     */
    fun orderBookView(inst_cd:String){
        viewModelScope.launch{
            repo.orderBookViewBySelectedItemCode(inst_cd)
                .collect{ converter->
                    when (converter) {
                        is DataState.Success -> {
                            if((converter.data is OrderBookModelResponse) ){
                                // Only the first row of the first response entry is used; a null
                                // at any level leaves the order book unchanged.
                                val dummy = converter.data.svcRspnList?.firstOrNull()?.svcRspnData?.firstOrNull()
                                // A row counts as an order book only if f04 contains neither "+"
                                // nor "-". tradesView uses the opposite test to pick tick rows.
                                if(dummy != null && !dummy.f04.contains("+") && !dummy.f04.contains("-")) {
                                    // Wrapping in DataState.Success and reading data back yields
                                    // dummy itself, cast to OrderBookModel.
                                    orderBookModel.value = DataState.Success(dummy).data as OrderBookModel
                                }
                            }
                        }
                        is DataState.Error -> vexkError.value.setException(converter.exception)
                    }
                }
        }
    }

    /**
     * Seeds the tick list from REST history for the given code.
     */
    fun tradesView(inst_cd:String){
        viewModelScope.launch{
            repoTrade.marketTradesByTick(inst_cd)
                .collect{ converter->
                    when (converter) {
                        is DataState.Success -> {
                            if(converter.data is TradeTickModelResponse) {
                                val tmpResponse = converter.data.svcRspnList
                                // A missing response list, or history that was already loaded,
                                // leaves the list untouched.
                                if(tmpResponse!=null && !alreadyLoadedTradesTick){
                                    if(tmpResponse.firstOrNull()?.svcRspnData!=null) {
                                        tmpResponse.first().svcRspnData?.forEach {
                                            // Rows whose f04 contains "+" or "-" are appended
                                            // after any socket ticks already present. The 25-entry
                                            // limit is applied only when the next socket tick
                                            // arrives.
                                            if (it.f04.contains("+") || it.f04.contains("-"))
                                                tickInfoList.add(it.toTickInfo(inst_cd))
                                        }
                                        // The flag is set only when the row list is non-empty, so
                                        // an empty response lets a later call load the history.
                                        if ((tmpResponse.first().svcRspnData?.size ?: 0) > 0) alreadyLoadedTradesTick =
                                            true
                                    }
                                }
                            }
                        }
                        is DataState.Error -> vexkError.value.setException(converter.exception)
                    }
                }
        }
    }

    /**
     * Disposes the 24hr, quote and tick subscriptions before the ViewModel is released.
     */
    override fun onCleared() {
        marketInfos?.dispose()
        quot?.dispose()
        ticks?.dispose()
        super.onCleared()
    }

}
