/*
 * Backs the home screen with market lists, favourites, fund balances and a live ticker feed. Each
 * fetch method launches a coroutine in viewModelScope, collects a repository flow, and publishes
 * results either into MutableStateFlows or into the Compose snapshot lists favoriteList and
 * popularList; failures go into the shared vexkError. The market socket started by
 * initSettingSocket rewrites entries of those same two lists in place, so ticks only show for
 * markets that an earlier list fetch has already added. Socket connections are opened on clients
 * held in MainActivity's companion, and the per-topic subscriptions are kept here so that
 * onCleared can dispose them.
 */
package com.jalnotec.features.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.domain.model.asset.FundSpotResponse
import com.jalnotec.core.domain.model.asset.FundSpots
import com.jalnotec.core.domain.model.markets.FavoriteMarketModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModels
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.domain.model.markets.MarketModels
import com.jalnotec.core.domain.model.markets.MarketModelsResponse
import com.jalnotec.core.domain.model.markets.tickResponseToMarketInfoModel
import com.jalnotec.core.socket.stomp.Event
import com.jalnotec.features.main.MainActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Injected by Hilt; repo serves the market lists and repoAsset the balance and fund queries.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repo: MarketRepository,
    private val repoAsset: AssetRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    val loginResult = mutableStateOf(false)
    /**
     * Reads the login flag from VexkApplication on each call, mirrors it into loginResult so
     * Compose observers recompose, and returns the same value.
     */
    fun checkLogin(): Boolean {
        loginResult.value = VexkApplication.checkLogin()
        return loginResult.value
    }

    /**
     * Clears the once-only guard, so the next initSettingSocket call opens a new market socket
     * connection.
     */
    fun initSetting() {
        firstAccess.value = false
    }

    /**
     * Makes sure the favourites are pushed to VexkApplication only after the first valid
     * favourites response in this ViewModel's lifetime.
     */
    private var isSetFavoritesItems = false

    /**
     * Holds the last parsed popular-market result. It is reset to null at the start of each
     * Success and set again only when the response passes validation.
     */
    private val markets = MutableStateFlow<DataState<MarketModels>?>(null)
    val popularMarkets = MutableStateFlow<List<MarketModel>?>(null)
    val favoriteMarkets = MutableStateFlow<List<FavoriteMarketModel>?>(null)

    /**
     * Snapshot lists read by Compose. Fetches append to them and socket ticks replace entries by
     * index, and both kinds of change notify the UI.
     */
    val favoriteList = mutableStateListOf<MarketModel>()
    val popularList = mutableStateListOf<MarketModel>()

    private val funds = MutableStateFlow<DataState<FundSpots>?>(null)
    val fundsList = MutableStateFlow<List<FundSpot>?>(null)

    /**
     * One error object shared by every call path. Callers update it in place with set or
     * setException and never assign a new instance.
     */
    val vexkError = MutableStateFlow(VexkError())

    val balance = MutableStateFlow<EstimatedBalance?>(null)

    /**
     * Disposables for the topic joins. Each OPENED event disposes the old join before making a new
     * one, so a reconnect does not stack subscriptions.
     */
    private var accountInfos: Disposable? = null
    private var marketInfos: Disposable? = null

    /**
     * Only the join subscriptions are disposed here. The connection subscriptions stored in
     * MainActivity's companion are not touched.
     */
    override fun onCleared() {
        accountInfos?.dispose()
        marketInfos?.dispose()
        super.onCleared()
    }

    internal fun connectSocketForAccount(
        topicParam: String,
        sesKey: String
    ) {
        // Connects the shared account client. The returned lifecycle stream reports OPENED,
        // CLOSED, ERROR and other event types.
        val lifecycleSocketAccountConnection = MainActivity.Companion.stompClientAccount.connect()

        MainActivity.Companion.socketAccountConnection = lifecycleSocketAccountConnection.subscribe({
            when (it.type) {
                Event.Type.OPENED -> {
                    accountInfos?.dispose()
                    // Joins "/topic/user-" followed by topicParam, so topicParam "42" gives
                    // "/topic/user-42". sesKey goes to join as its second argument. Incoming
                    // messages are only logged.
                    accountInfos = MainActivity.Companion.stompClientAccount.join(
                        String.format(
                            "/topic/user-%s",
                            topicParam
                        ), sesKey
                    )
                        .doOnError { throwable ->
                            Timber.tag("Vexk").e("account socket opened ERROR !! - ${throwable.message}")
                        }
                        .subscribe({ msg ->
                            Timber.tag("Vexk").e("account subscribe: ${msg}")

                        }) { throwable ->
                            Timber.tag("Vexk")
                                .e("account socket opened subscribe ERROR !! - ${throwable.message}")
                        }
                }

                // CLOSED and ERROR are only logged, and nothing reconnects from here.
                Event.Type.CLOSED -> {
                    Timber.tag("Vexk").e("account socket CLOSED !!")
                }

                Event.Type.ERROR -> {
                    Timber.tag("Vexk").e("account socket ERROR !!")
                }

                else -> {
                    Timber.tag("Vexk").e("account socket ELSE CLOSED !!")
                }
            }
        }, {
            // Handles errors on the lifecycle stream itself, which are separate from errors on the
            // joined topic.
            Timber.tag("Vexk").e("account error mainAct: ${it.message}")
        })
    }

    /**
     * Guard flag for initSettingSocket. It is true once a market connection has been requested and
     * false again after initSetting.
     */
    private val firstAccess = mutableStateOf(false)

    fun initSettingSocket(){
        // The first call sets the flag and connects. Later calls return at once until initSetting
        // clears the flag.
        if (firstAccess.value) return else firstAccess.value = true

        connectSocketForMarket()
    }

    /**
     * Records the type of the last CLOSED, ERROR or other event. OPENED does not change it.
     */
    private var socketConnectionState: Event.Type = Event.Type.CLOSED

    /**
     * Opens the market client and, on every OPENED event, joins the "/topic/24hr" feed, whose
     * ticks patch matching entries in favoriteList and popularList.
     */
    private fun connectSocketForMarket() {
        val lifecycleSocketMarketConnection = MainActivity.Companion.stompClientMarket.connect()

        MainActivity.Companion.socketMarketConnection = lifecycleSocketMarketConnection.subscribe({
            when (it.type) {
                Event.Type.OPENED -> {
                    marketInfos?.dispose()
                    // Both doOnError and the error callback of subscribe write the code "999999"
                    // with the throwable's message into vexkError.
                    marketInfos = MainActivity.Companion.stompClientMarket.join("/topic/24hr")
                        .doOnError { throwable ->
                            vexkError.value.set("999999", (throwable.message.toString()))
                        }
                        .subscribe({ msg ->
                                msg.tickResponseToMarketInfoModel()?.let { infoModel ->
                                    val instCode = infoModel.inst_cd
                                    // The default model looked up by the tick's inst_cd is given
                                    // to toMarketModel together with the tick.
                                    val defaultModel =
                                        VexkApplication.getDefaultInfoModelByInstCode(instCode)
                                    val marketModel = infoModel.toMarketModel(defaultModel)

                                    // Matches on f01 and replaces only the last entry with that
                                    // f01. Markets that are not already in the list are ignored,
                                    // so a tick never adds a row.
                                    if (favoriteList.isNotEmpty()) {
                                        val idx =
                                            favoriteList.indexOfLast { it.f01 == marketModel.f01 }
                                        if (idx != -1) {
                                            favoriteList[idx] = marketModel.copy()
                                        }
                                    }

                                    // Uses the same last-match-by-f01 replacement as favoriteList,
                                    // applied to the popular list.
                                    if (popularList.isNotEmpty()) {
                                        val idx = popularList.indexOfLast { it.f01 == marketModel.f01 }
                                        if (idx != -1) {
                                            popularList[idx] = marketModel.copy()
                                        }
                                    }
                                }
                        }) { throwable ->
                            vexkError.value.set("999999", (throwable.message.toString()))

                        }
                }

                // Besides logging, each non-open event stores its type in socketConnectionState,
                // and the default case stores CLOSED.
                Event.Type.CLOSED -> {
                    Timber.tag("Vexk").e("Home : socket CLOSED !!")
                    socketConnectionState = Event.Type.CLOSED
                }

                Event.Type.ERROR -> {
                    Timber.tag("Vexk").e("Home : socket ERROR !!")
                    socketConnectionState = Event.Type.ERROR
                }

                else -> {
                    Timber.tag("Vexk").e("Home : socket ELSE CLOSED !!")
                    socketConnectionState = Event.Type.CLOSED
                }
            }
        })
    }

    /**
     * Fetches popular markets priced in "USDTS", validates the response, and merges new markets
     * into popularList while keeping the existing entries.
     */
    fun popularMarketList() {
        viewModelScope.launch {
            repo.marketsPopular("USDTS").collect {
                when (it) {
                    is DataState.Success -> {
                        markets.value = null
                        val marketList = arrayListOf<MarketModel>()

                        // A Success that carries some other response type is reported through
                        // apiRspnCd and apiRspnMsg instead.
                        if (it.data is MarketModelsResponse) {
                            val marketsNotNull = it.data.svcRspnList

                            println("리스트 널값 확인,$marketList")

                            // The result is valid only when the last response item is valid
                            var isValidItem = false
                            marketsNotNull?.also { item ->
                                isValidItem = true
                                item.forEach { response ->
                                    if (response.svcRspnData == null || response.svcRspnData.firstOrNull()?.f01?.toDoubleOrNull() != null) {
                                        isValidItem = false
                                    } else {
                                        isValidItem = true
                                        marketList.addAll(response.svcRspnData) // 인기마켓 리스트가 여기서 넘어옴
                                    }
                                }
                            }

                            // A non-null but empty svcRspnList leaves isValidItem true, which
                            // publishes an empty market list. A null svcRspnList leaves it false
                            // and reports an error.
                            if (isValidItem) {
                                markets.value = DataState.Success(MarketModels(marketList))
                                // The cast holds because markets was assigned a Success on the
                                // line above.
                                popularMarkets.value = (markets.value as DataState.Success<MarketModels>).data.marketLists

                                // While popularList is empty, items are appended as they come with
                                // no sort or pinning. Once it has an entry, each item whose f01 is
                                // new is appended, and then the list is sorted and re-pinned.
                                popularMarkets.value?.forEach { popularItem ->
                                    if(popularList.isNotEmpty()) {
                                        val newMarket = popularList.firstOrNull { it.f01 == popularItem.f01 }
                                        println("ARB?, $newMarket")
                                        // 기존 목록에 id가 없는 경우에만 추가
                                        println("목록이냐? -- ${popularMarkets.value}")
                                        println("목록일까? -- $popularItem")
                                            if (newMarket == null) {
                                                popularList.add(popularItem)
                                                if (popularList.size > 1) {
                                                    // Sorts by f10 parsed as a double, highest first. An
                                                    // unparseable f10 counts as Double.MIN_VALUE, the
                                                    // smallest positive double, so it lands below
                                                    // positive values but above zero or negative ones.
                                                    popularList?.sortByDescending { item ->
                                                        item.f10.toDoubleOrNull() ?: Double.MIN_VALUE
                                                    }
                                                }
                                                // Moves the first pinned code to index 0. For
                                                // example, [A, B, C, X] with X at index 3 becomes
                                                // [X, A, B, C]. An entry already at index 0 stays
                                                // where it is.
                                                val index1 = popularList.indexOfFirst { it.f01 == "KONET/USDT" }
                                                if (index1 > 0) {
                                                    val market = popularList.removeAt(index1)
                                                    popularList.add(0, market)
                                                }
                                                // Moves the second pinned code to index 1 only when
                                                // it sits beyond index 1. If it is at index 0,
                                                // because the first pinned code is absent, it stays
                                                // first.
                                                val index2 = popularList.indexOfFirst { it.f01 == "KON/USDT" }
                                                if (index2 > 1) {
                                                    val market = popularList.removeAt(index2)
                                                    popularList.add(1,market)
                                                }
                                                println("목록 -- $popularItem")
                                                // Moves this code to the end of the list. The next
                                                // block then moves the other code after it, so the
                                                // list ends with this code followed by that one.
                                                val indexItem = popularList.indexOfFirst { it.f01 == "BCP/USDT" }
                                                if (indexItem != -1) {
                                                    val marketItem = popularList.removeAt(indexItem)
                                                    popularList.add(marketItem)
                                                }
                                                val indexItem2 = popularList.indexOfFirst { it.f01 == "BDP/USDT" }
                                                if (indexItem2 != -1) {
                                                    val marketItem2 = popularList.removeAt(indexItem2)
                                                    popularList.add(marketItem2)
                                                }
                                                println("크크 -- $popularList")
                                            }
                                    } else {
                                        popularList.add(popularItem)
                                    }
                                }

                            } else {
                                vexkError.value.set(
                                    it.data.apiRspnCd,
                                    it.data.apiRspnMsg
                                )
                            }
                        } else {
                            vexkError.value.set(
                                it.data.apiRspnCd,
                                it.data.apiRspnMsg
                            )
                        }
                    }

                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    is DataState.Loading -> Unit
                }
            }
        }
    }

    /**
     * Fetches the favourites, validates them, and appends to favoriteList each entry whose
     * converted f01 is not already present. Existing entries are never removed here.
     */
    fun favoriteMarketList() {
        viewModelScope.launch {
                repo.marketsFavourites().collect { flow ->
                    when (flow) {
                        is DataState.Success -> {
                            val favoriteMarketItemList = arrayListOf<FavoriteMarketModel>()

                            if (flow.data is FavoriteMarketModelResponse) {
                                // An invalid response item makes the result invalid only while no item has been kept
                                var isValidItem = false
                                flow.data.svcRspnList?.also { item ->
                                    isValidItem = true

                                    item.forEach { response ->
                                        if (response.svcRspnData.isNullOrEmpty() || response.svcRspnData.first().f01.toDoubleOrNull() != null) {
                                            isValidItem = favoriteMarketItemList.isNotEmpty()
                                        } else {
                                            isValidItem = true
                                            favoriteMarketItemList.addAll(response.svcRspnData) // 이곳에서 관심 마켓 리스트 넘어옴
                                        }
                                    }
                                }

                                if (isValidItem) {
                                    val mappedState = DataState.Success(
                                        FavoriteMarketModels(
                                            favoriteMarketItemList
                                        )
                                    )
                                    // Publishes the raw favourites, and each one is converted to a
                                    // MarketModel by VexkApplication.favoriteToMarketModel before
                                    // it joins favoriteList.
                                    favoriteMarkets.value = mappedState.data.marketLists

                                    favoriteMarkets.value?.forEach { favoritesMarket ->
                                        val favoriteToMarket = VexkApplication.favoriteToMarketModel(favoritesMarket)
                                        // 리스트가 비어있지 않은 경우에만 실행
                                        if(favoriteList.isNotEmpty()) {
                                            val newMarket = favoriteList?.firstOrNull { it.f01 == favoriteToMarket.f01 }
                                            // 기존 목록에 id가 없는 경우에만 추가
                                            if (newMarket == null) {
                                                favoriteList.add(favoriteToMarket)
                                                println("즐겨찾기 아이템 $mappedState")
                                            }
                                        } else {
                                            favoriteList.add(favoriteToMarket)
                                        }
                                    }

                                    // Later refreshes still update favoriteList and
                                    // favoriteMarkets but do not push to VexkApplication again.
                                    // The !! relies on favoriteMarkets having just been assigned a
                                    // non-null list.
                                    if (!isSetFavoritesItems) {
                                        VexkApplication.setFavoritesItems(favoriteMarkets.value!!)
                                        isSetFavoritesItems = true
                                    }

                                } else {
                                    // A Success whose data is not a FavoriteMarketModelResponse
                                    // reaches neither branch and changes nothing.
                                    vexkError.value.set(
                                        flow.data.apiRspnCd,
                                        flow.data.apiRspnMsg
                                    )
                                }
                            }
                        }

                        is DataState.Error -> {
                            vexkError.value.setException(flow.exception)
                        }
                        is DataState.Loading -> Unit
                    }
                }
        }
    }

    /**
     * Requests the estimated total asset value in the currency code crc_cd and publishes it to
     * balance.
     */
    fun totalAssetValue(crc_cd: String) {
        viewModelScope.launch {
            repoAsset.homeTotalAssetValue(crc_cd).collect {
                when (it) {
                    is DataState.Success -> {
                        val svcRspnList = it.data.svcRspnList
                        if (svcRspnList != null) {
                            // Only the first row of the first svcRspnList entry is read. An empty
                            // svcRspnList or svcRspnData is treated like a missing row.
                            val estimatedBalance = svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                            if (estimatedBalance != null) {
                                // The balance is published only when f01 parses as a number.
                                // Otherwise balance keeps whatever value it held before.
                                if (estimatedBalance.f01.toDoubleOrNull() != null) {
                                    balance.value = estimatedBalance
                                }
                            } else {
                                balance.value = null
                            }
                        } else {
                            // A null svcRspnList clears the balance and reports the API code and
                            // message. An empty list only clears the balance.
                            balance.value = null
                            vexkError.value.set(
                                it.data.apiRspnCd,
                                it.data.apiRspnMsg
                            )
                        }
                    }

                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    is DataState.Loading -> Unit
                }
            }
        }
    }

    /**
     * Fetches spot fund holdings and publishes them to fundsList, using the same last-item
     * validity rule as the popular markets.
     */
    fun fundSpot() {
        viewModelScope.launch {
            repoAsset.fundsSpot().collect {
                when (it) {
                    is DataState.Success -> {
                        // Reset before validation, so a failed response leaves funds null while
                        // fundsList keeps its earlier value.
                        funds.value = null
                        val fundSpotList = arrayListOf<FundSpot>()

                        if (it.data is FundSpotResponse) {
                            // The result is valid only when the last response item is valid
                            var isFundSpotValid = false
                            it.data.svcRspnList?.also { item ->
                                isFundSpotValid = true

                                item.forEach { response ->
                                    if (response.svcRspnData == null) {
                                        isFundSpotValid = false
                                    } else {
                                        isFundSpotValid = true
                                        fundSpotList.addAll(response.svcRspnData)
                                    }
                                }
                            }

                            if (isFundSpotValid) {
                                funds.value = DataState.Success(FundSpots(fundSpotList))
                                // The cast holds because funds was assigned a Success on the line
                                // above.
                                fundsList.value = (funds.value as DataState.Success<FundSpots>).data.fundSpots
                            } else {
                                // A Success whose data is not a FundSpotResponse reaches neither
                                // branch and leaves the state unchanged.
                                vexkError.value.set(
                                    it.data.apiRspnCd,
                                    it.data.apiRspnMsg
                                )
                            }
                        }
                    }

                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    is DataState.Loading -> Unit
                }
            }
        }
    }

}
