/*
 * Keeps the market lists for a markets screen up to date. Repository loads fill per-market state
 * lists, and a STOMP subscription to /topic/24hr replaces single rows as ticks arrive.
 * favoriteMarketList and marketsTrades collect repository flows, flatten the paged responses into
 * MarketModel lists, sort them with arrangeMarketList and append only rows whose f01 is not
 * already listed. The socket handler, started once per initSetting/initSettingSocket cycle,
 * matches each tick by f01 across all five lists and swaps the row in place, so ticks only refresh
 * rows a load has already added. searchMarkets builds a merged pair/coin list once and filters it
 * by f02, and failures from loads and the socket are recorded in vexkError.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModels
import com.jalnotec.core.domain.model.markets.MarketInfoModel
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.domain.model.markets.MarketModels
import com.jalnotec.core.domain.model.markets.MarketModelsResponse
import com.jalnotec.core.domain.model.markets.tickResponseToMarketInfoModel
import com.jalnotec.core.socket.stomp.Event
import com.jalnotec.features.main.MainActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the repository; every network load goes through repo, and every result lands in
 * the flow and state-list pairs declared below.
 */
@HiltViewModel
class MarketsViewModel @Inject constructor(
    private val repo: MarketRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * Errors are recorded by calling reset, set and setException on the held VexkError object;
     * this class never assigns a new value to the flow itself.
     */
    val vexkError: MutableStateFlow<VexkError> = MutableStateFlow(VexkError())

    /**
     * Holds the /topic/24hr subscription. It is disposed before each re-join and in onCleared, so
     * a repeated OPENED event does not leave two tick handlers running.
     */
    private var marketInfos: Disposable? = null // Socket subscribed

    // 즐겨찾기 큰 덩어리로 들고앉는 리스트
    internal val favoriteMarkets: MutableStateFlow<DataState<MarketModels>?> =
        MutableStateFlow(null)
    /**
     * This and the other `*MarketList` fields are `var` because `arrangeMarketListByHowTo` swaps
     * in a new list object. Each field is held in a state, so a composable that reads it again sees
     * the new list; a reader that keeps the old reference will not see later ticks or loads.
     */
    var favoriteMarketList by mutableStateOf(mutableStateListOf<MarketModel>())


    // USDT 큰 덩어리로 들고앉는 리스트
    internal val marketUsdt: MutableStateFlow<DataState<MarketModels>?> =
        MutableStateFlow(null)
    /**
     * Filled by marketsTrades for "USDTS" and for any unrecognised market code, re-sorted by
     * arrangeMarketListByHowTo with selector 0, and updated row by row from socket ticks.
     */
    var usdtMarketList by mutableStateOf(mutableStateListOf<MarketModel>())


    // VND 큰 덩어리로 들고앉는 리스트
    internal val marketVnd: MutableStateFlow<DataState<MarketModels>?> =
        MutableStateFlow(null)
    /**
     * Filled only by marketsTrades("VNDS"); arrangeMarketListByHowTo re-sorts it with selector 2.
     */
    var vndMarketList by mutableStateOf(mutableStateListOf<MarketModel>())

    // 콘 큰 덩어리로 들고앉는 리스트
    internal val marketKon: MutableStateFlow<DataState<MarketModels>?> =
        MutableStateFlow(null)
    /**
     * Filled only by marketsTrades("KONS"); arrangeMarketListByHowTo re-sorts it with selector 1.
     */
    var konMarketList by mutableStateOf(mutableStateListOf<MarketModel>())


    // USDT 무기한(Perpetual) 큰 덩어리로 들고앉는 리스트
    internal val marketUsdtPerpetual: MutableStateFlow<DataState<MarketModels>?> =
        MutableStateFlow(null)
    /**
     * Filled only by marketsTrades("USDTP"); arrangeMarketListByHowTo re-sorts it with selector 8.
     */
    var usdtPerpetualMarketList by mutableStateOf(mutableStateListOf<MarketModel>())


    /**
     * Gate for initSettingSocket: once true, further calls do nothing until initSetting sets it
     * back to false.
     */
    private val firstAccess = mutableStateOf(false)

    /**
     * Market Search
     *
     */
    val searchData: MutableStateFlow<List<DefaultInfoModel>?> = MutableStateFlow(null)
    /**
     * Cache of the merged pairs-plus-coins list that searchMarkets builds on its first non-blank
     * key. While it is null, the next search rebuilds it from VexkApplication.pairs and coins.
     */
    internal val fullListForSearch: MutableStateFlow<List<DefaultInfoModel>?> =
        MutableStateFlow(null)

    /**
     * Resets the socket gate, the error and the search cache, but leaves every market list and the
     * existing topic subscription untouched. Call it before initSettingSocket when a fresh
     * connection is wanted.
     */
    fun initSetting() {
        firstAccess.value = false
        vexkError.value.reset()

        searchData.value = null
        fullListForSearch.value = null

    }

    /**
     * The first call after initSetting connects; later calls return at once, so the screen may
     * call this on every entry without opening a second connection.
     */
    fun initSettingSocket() {
        if (firstAccess.value) return
        firstAccess.value = true

        connectSocketForMarket()
    }

    // 웹소켓 설정
    private fun connectSocketForMarket() {

        // The connection's Disposable is stored on MainActivity, not in this ViewModel, so
        // onCleared only ends the topic subscription. OPENED (re)joins /topic/24hr; the other
        // lifecycle events are only logged.
        MainActivity.socketMarketConnection = MainActivity.stompClientMarket.connect()
            .subscribe { lifecycleEvent ->

                when (lifecycleEvent.type) {
                    Event.Type.OPENED -> {
                        // /topic/24hr 구독
                        marketInfos?.dispose()
                        // Both doOnError and the error consumer of subscribe write the failure
                        // message into vexkError under the code "999999". Ticks that fail to parse
                        // come back as null and are skipped.
                        marketInfos = MainActivity.stompClientMarket.join("/topic/24hr")
                            .doOnError { t ->
                                vexkError.value.set("999999", t.message.toString())
                            }
                            .subscribe({ socketString ->

                                val marketInfo: MarketInfoModel? =
                                    socketString.tickResponseToMarketInfoModel()

                                // 파싱되지 않은 데이터는 무시
                                if (marketInfo == null) return@subscribe


                                // The instrument code from the tick selects the static
                                // DefaultInfoModel, and toMarketModel merges it with the tick's
                                // live fields into a full row.
                                val inst_cd = marketInfo.inst_cd
                                val selectedDefaultModel =
                                    VexkApplication.getDefaultInfoModelByInstCode(inst_cd)

                                // One tick is applied to every list holding the same f01. For
                                // example, a pair shown in both the favorites and the USDT list is
                                // updated in both.
                                val marketModel = marketInfo.toMarketModel(selectedDefaultModel)

                                // 이미 들어와있으면
                                if (favoriteMarketList.isNotEmpty()) {


                                    // Ticks only replace existing rows and never insert, so an
                                    // instrument appears only after a load has added it. With
                                    // duplicate f01 values, only the last one would be replaced.
                                    val foundIdx =
                                        favoriteMarketList.indexOfLast { it.f01 == marketModel.f01 }
                                    if (foundIdx != -1) {

                                        // Setting an index on the SnapshotStateList notifies
                                        // composables that read that list. Each list gets its own
                                        // shallow copy of the row.
                                        val tempData = marketModel.copy()
                                        favoriteMarketList[foundIdx] = tempData

                                        println("즐겨찾기리스트 $favoriteMarketList")
                                        println("즐겨찾기리스트2 $marketInfo")
                                    }
                                }

                                // Same rule as the favorites block: search by f01, then replace in
                                // place if found, for each of the four market lists.
                                if (usdtMarketList.isNotEmpty()) {
                                    val foundIdx =
                                        usdtMarketList.indexOfLast { it.f01 == marketModel.f01 }
                                    if (foundIdx != -1) {
                                        usdtMarketList[foundIdx] = marketModel.copy()
                                    }
                                }

                                if (vndMarketList.isNotEmpty()) {
                                    val foundIdx =
                                        vndMarketList.indexOfLast { it.f01 == marketModel.f01 }
                                    if (foundIdx != -1) {

                                        vndMarketList[foundIdx] = marketModel.copy()
                                    }
                                }



                                if (konMarketList.isNotEmpty()) {
                                    val foundIdx =
                                        konMarketList.indexOfLast { it.f01 == marketModel.f01 }
                                    if (foundIdx != -1) {

                                        konMarketList[foundIdx] = marketModel.copy()
                                    }
                                }

                                // The perpetual list follows the same replace-only rule; a tick
                                // whose f01 matches no row in any list changes nothing.
                                if (usdtPerpetualMarketList.isNotEmpty()) {
                                    val foundIdx =
                                        usdtPerpetualMarketList.indexOfLast { it.f01 == marketModel.f01 }
                                    if (foundIdx != -1) {

                                        usdtPerpetualMarketList[foundIdx] = marketModel.copy()
                                    }
                                }

                            }, { t ->
                                vexkError.value.set("999999", t.message.toString())
                            })
                    }

                    // CLOSED and ERROR are only logged. The topic subscription stays as it is
                    // until the next OPENED event or onCleared.
                    Event.Type.CLOSED -> Timber.tag("Vexk").e("Markets : socket CLOSED !!")
                    Event.Type.ERROR -> Timber.tag("Vexk").e("Markets : socket ERROR !!")
                    else -> Timber.tag("Vexk").e("Markets : socket ELSE CLOSED !!")
                }

            }
    }


    // 로그인 상태 : true, 비로그인 : false
    fun checkLogin(): Boolean {
        // Delegates to VexkApplication. favoriteMarketList reads it once per call to choose
        // between the user's favourites and the popular list.
        return VexkApplication.checkLogin()
    }

    /**
     * Disposes only the topic subscription; MainActivity.socketMarketConnection is left open after
     * this ViewModel is gone.
     */
    override fun onCleared() {
        marketInfos?.dispose()
        super.onCleared()
    }


    /**
     * Shares its name with the favoriteMarketList property: calling it loads rows into that
     * property. Emissions that are neither Success nor Error fall into the empty else branches and
     * are ignored.
     */
    fun favoriteMarketList() {

        viewModelScope.launch {

            // The login state is read once when the coroutine starts; logging in later needs
            // another call to switch to the favourites endpoint.
            if (checkLogin()) {
                repo.marketsFavourites().collect {
                    when (it) {
                        is DataState.Success -> {
                            // In the logged-in branch favoriteMarkets stays null after this line,
                            // because the favourites are kept only in favoriteMarketList.
                            favoriteMarkets.value = null

                            // Pages with a null svcRspnList or null svcRspnData add nothing, so an
                            // empty response sorts to an empty list and appends no rows.
                            val marketInfoList = mutableListOf<FavoriteMarketModel>()
                            if (it.data is FavoriteMarketModelResponse) {
                                it.data.svcRspnList?.forEach { items ->
                                    if (items.svcRspnData != null)
                                        marketInfoList.addAll(items.svcRspnData)

                                }
                            }

                            // FavoritemarketModel 형태를 MarketModel 형태로 바꿔주기 -> 여기서 List<MarketModel>로 만들어줌!
                            val favoriteDataList = mutableListOf<MarketModel>()

                            // Wrapped only to reach the FavoriteMarketModels list; each entry is
                            // converted to a MarketModel by VexkApplication.favoriteToMarketModel.
                            val tempFavoriteData = DataState.Success(
                                FavoriteMarketModels(marketLists = marketInfoList)
                            )


                            tempFavoriteData.data.marketLists.forEach { item ->
                                favoriteDataList.add(
                                    VexkApplication.favoriteToMarketModel(
                                        item
                                    )
                                )
                            }
                            println("여기인가?3 $tempFavoriteData")
                            println("여기인가?4 $favoriteDataList")

                            // Uses the stored favorites arrangement, not any order passed to
                            // arrangeMarketListByHowTo.
                            val filteredSortedFavorite = arrangeMarketList(
                                favoriteDataList,
                                VexkApplication.arrangementFavoriteMarketList
                            )
                            println("여기인가?2 $filteredSortedFavorite")

                            // Append-only merge: rows already present keep their position and
                            // values, and rows the server no longer returns stay in the list.
                            // Example: list [A,B] plus sorted response [C,A] gives [A,B,C], which
                            // is not re-sorted as a whole.
                            filteredSortedFavorite.forEach { model ->
                                if (favoriteMarketList.isNotEmpty()) {
                                    if (favoriteMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                        favoriteMarketList.add(model)
                                        println("여기인가?1 $model")
                                    }
                                } else {
                                    favoriteMarketList.add(model)
                                }
                            }

                            Timber.tag("Vexk")
                                .e("market favorite List : ${favoriteMarketList.toList()}")
                        }
                        is DataState.Error -> {

                            vexkError.value.setException(it.exception)
                        }
                        else -> {}
                    }
                }
            } else { // 비로그인 Favorite
                // Without a login, the popular list of the "USDTS" market fills
                // favoriteMarketList, using the same flatten, sort and append steps.
                repo.marketsPopular(marketCode = "USDTS").collect {
                    when (it) {
                        is DataState.Success -> {
                            favoriteMarkets.value = null

                            val marketInfoList = mutableListOf<MarketModel>()
                            if (it.data is MarketModelsResponse) {
                                it.data.svcRspnList?.forEach { items ->
                                    if (items.svcRspnData != null)
                                        marketInfoList.addAll(items.svcRspnData)
                                }
                            }


                            // Unlike the logged-in branch, this keeps the flattened popular list
                            // in favoriteMarkets.
                            favoriteMarkets.value = DataState.Success(
                                MarketModels(marketLists = marketInfoList)
                            )

                            // The cast re-reads the Success value assigned just above.
                            val filteredSortedFavorite = arrangeMarketList(
                                (favoriteMarkets.value as DataState.Success<MarketModels>).data.marketLists,
                                VexkApplication.arrangementFavoriteMarketList
                            )

                            // Same append-only merge by f01 as the logged-in branch; an empty list
                            // takes every row, which none() would also allow.
                            filteredSortedFavorite.forEach { model ->
                                if (favoriteMarketList.isNotEmpty()) {
                                    if (favoriteMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                        favoriteMarketList.add(model)
                                    }
                                } else {
                                    favoriteMarketList.add(model)
                                }
                            }

                            Timber.tag("Vexk")
                                .e("market popular List : ${favoriteMarketList.toList()}")
                        }
                        is DataState.Error -> {
                            vexkError.value.setException(it.exception)
                        }
                        else -> {}
                    }
                }
            }


        }
    }

    /**
     * Loads one market by code and routes the rows into the matching flow and state list. Calling
     * it again replaces the flow's snapshot but only appends new f01 rows to the list.
     */
    fun marketsTrades(marketCode: String) {

        viewModelScope.launch {

            // The user id comes from VexkApplication; the call is made whether or not the user is
            // logged in.
            repo.marketsTrades(
                userId = VexkApplication.userId,
                marketCode = marketCode
            ).collect {
                when (it) {
                    is DataState.Success -> {

                        val marketInfoList = mutableListOf<MarketModel>()
                        // All routing sits inside this type check, so a Success carrying any other
                        // type leaves every flow and list unchanged.
                        if (it.data is MarketModelsResponse) {
                            it.data.svcRspnList?.forEach { items ->
                                if (items.svcRspnData != null) {
                                    marketInfoList.addAll(items.svcRspnData)

                                    // Logs the running total after each page, so a two-page
                                    // response logs twice.
                                    Timber.tag("Vexk").e("market list: ${marketInfoList.toList()}")
                                }


                            }



                            // Routing: "USDTS", "VNDS", "KONS" and "USDTP" map to their own pairs,
                            // and any other code, e.g. "ABC", replaces the USDT snapshot and
                            // merges into usdtMarketList.
                            when (marketCode) {
                                "USDTS" -> {
                                    // The flow is replaced wholesale with the latest server
                                    // snapshot, and getSelectedMarket reads it. The state list
                                    // instead accumulates rows and receives socket ticks.
                                    marketUsdt.value = DataState.Success(
                                        MarketModels(marketLists = marketInfoList)
                                    )

                                    val filteredSortedMarketList = arrangeMarketList(
                                        (marketUsdt.value as DataState.Success<MarketModels>).data.marketLists,
                                        VexkApplication.arrangementMarketList
                                    )

                                    filteredSortedMarketList.forEach { model ->
                                        if (usdtMarketList.isNotEmpty()) {
                                            if (usdtMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                                usdtMarketList.add(model)
                                            }
                                        } else {
                                            usdtMarketList.add(model)
                                        }
                                    }
                                }

                                "VNDS" -> {
                                    marketVnd.value = DataState.Success(
                                        MarketModels(marketLists = marketInfoList)
                                    )
                                    val filteredSortedMarketList = arrangeMarketList(
                                        (marketVnd.value as DataState.Success<MarketModels>).data.marketLists,
                                        VexkApplication.arrangementMarketList
                                    )

                                    filteredSortedMarketList.forEach { model ->
                                        if (vndMarketList.isNotEmpty()) {
                                            if (vndMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                                vndMarketList.add(model)
                                            }
                                        } else {
                                            vndMarketList.add(model)
                                        }
                                    }
                                }

                                "KONS" -> {
                                    marketKon.value = DataState.Success(
                                        MarketModels(marketLists = marketInfoList)
                                    )
                                    val filteredSortedMarketList = arrangeMarketList(
                                        (marketKon.value as DataState.Success<MarketModels>).data.marketLists,
                                        VexkApplication.arrangementMarketList
                                    )

                                    filteredSortedMarketList.forEach { model ->
                                        if (konMarketList.isNotEmpty()) {
                                            if (konMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                                konMarketList.add(model)
                                            }
                                        } else {
                                            konMarketList.add(model)
                                        }
                                    }
                                }

                                "USDTP" -> {
                                    marketUsdtPerpetual.value = DataState.Success(
                                        MarketModels(marketLists = marketInfoList)
                                    )
                                    val filteredSortedMarketList = arrangeMarketList(
                                        (marketUsdtPerpetual.value as DataState.Success<MarketModels>).data.marketLists,
                                        VexkApplication.arrangementMarketList
                                    )

                                    filteredSortedMarketList.forEach { model ->
                                        if (usdtPerpetualMarketList.isNotEmpty()) {
                                            if (usdtPerpetualMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                                usdtPerpetualMarketList.add(model)
                                            }
                                        } else {
                                            usdtPerpetualMarketList.add(model)
                                        }
                                    }
                                }

                                else -> {
                                    // Same handling as "USDTS", so unknown codes overwrite the
                                    // USDT snapshot.
                                    marketUsdt.value = DataState.Success(
                                        MarketModels(marketLists = marketInfoList)
                                    )
                                    val filteredSortedMarketList = arrangeMarketList(
                                        (marketUsdt.value as DataState.Success<MarketModels>).data.marketLists,
                                        VexkApplication.arrangementMarketList
                                    )

                                    filteredSortedMarketList.forEach { model ->
                                        if (usdtMarketList.isNotEmpty()) {
                                            if (usdtMarketList.none { it1 -> it1.f01 == model.f01 }) {
                                                usdtMarketList.add(model)
                                            }
                                        } else {
                                            usdtMarketList.add(model)
                                        }
                                    }
                                }
                            }
                        }


                    }
                    is DataState.Error -> {

                        // Load failures are recorded through setException; the lists keep whatever
                        // rows they already had.
                        vexkError.value.setException(it.exception)

                    }
                    else -> {}
                }
            }
        }
    }


    // searchKey가 ""일때만 data를 비워주고,
    // else일때는 전체 리스트를 뽑아서 필터만 한다.
    fun searchMarkets(searchKey: String) {


        // An empty key clears the results but keeps fullListForSearch, so the next search filters
        // the cache without rebuilding it.
        if (searchKey.isEmpty()) {
            searchData.value = null
            return
        }

        viewModelScope.launch {

            // A key of only spaces passes the isEmpty check above but is dropped by this filter,
            // so searchData keeps its previous value.
            flowOf(searchKey)
                .filter {
                    it.lowercase(Locale.ROOT).trim().isNotEmpty()
                }
                .distinctUntilChanged()
                .collect {

                    // 전체 리스트 처음 뽑을때만 페어 리스트에 코인 리스트를 더해서 뽑기
                    // fullListForSearch 가 null 일 때만 실행한다!
                    if (fullListForSearch.value == null) {

                        // Mutable copy of the pairs; null when VexkApplication.pairs is null, and
                        // then no coins are added either.
                        val fullList = VexkApplication.pairs?.toMutableList()

                        // Only coins whose f13 equals "f", ignoring case, are merged, and only
                        // when no entry with the same f02 is already in the list.
                        VexkApplication.coins?.filter { coin ->
                            // => coin의 f13 이 "f" 인것만 pass!
                            coin.f13.lowercase(Locale.ROOT) == "f"
                        }?.forEach { model ->
                            // 겹치는거 제외하고 삽입
                            if (fullList != null && fullList.isNotEmpty()) {
                                if (fullList.none { it.f02 == model.f02 }) {
                                    fullList.add(model)
                                }
                            } else {
                                fullList?.add(model)
                            }
                        }

                        // With no pair list there is nothing to search, so results are cleared and
                        // the cache stays null for a retry.
                        if (fullList == null) {
                            searchData.value = null
                            return@collect
                        }

                        // Frozen snapshot: later changes to VexkApplication.pairs or coins are not
                        // seen until initSetting clears this cache.
                        fullListForSearch.value = fullList.toList()

                    }
                    // 이 조건문이 실행될 때는 filter
                    if (fullListForSearch.value != null) {
                        // Case-insensitive substring match on f02 using the untrimmed key, so "bt"
                        // matches "BTC" but " bt" does not.
                        searchData.value = fullListForSearch.value!!.filter { it1 ->
                            it1.f02.lowercase(Locale.ROOT).contains(searchKey.lowercase(Locale.ROOT))
                        }.toList()
                        return@collect
                    }


                    // 위 까지 아니면 일단 null
                    searchData.value = null
                }

        }


    }

    /**
     * Looks up f01 in the server snapshots in the order USDT, VND, KON, USDT perpetual and returns
     * the first match or null. It reads the flows, not the state lists, so live tick values are
     * not reflected. The casts rely on these flows holding only Success or null, which is all this
     * class assigns.
     */
    fun getSelectedMarket(inst_cd: String): MarketModel? {

        var marketInfo = null as MarketModel?
        if (marketUsdt.value != null) {
            marketInfo = (marketUsdt.value as DataState.Success<MarketModels>)
                .data
                .marketLists
                .firstOrNull { it.f01 == inst_cd }
        }

        if (marketInfo == null && marketVnd.value != null) {

            marketInfo = (marketVnd.value as DataState.Success<MarketModels>)
                .data
                .marketLists
                .firstOrNull { it.f01 == inst_cd }
        }

        if (marketInfo == null && marketKon.value != null) {
            marketInfo = (marketKon.value as DataState.Success<MarketModels>)
                .data
                .marketLists
                .firstOrNull { it.f01 == inst_cd }
        }

        if (marketInfo == null && marketUsdtPerpetual.value != null) {
            // Logs the whole perpetual snapshot before searching it; this is reached only when the
            // other three markets had no match.
            Timber.tag("Vexk").e("전체 목록: ${marketUsdtPerpetual.value}")
            marketInfo = (marketUsdtPerpetual.value as DataState.Success<MarketModels>)
                .data
                .marketLists
                .firstOrNull { it.f01 == inst_cd }
        }


        return marketInfo
    }


    /**
     * Selector codes: 0 USDT, 1 KON, 2 VND, 5 favorites, 8 USDT perpetual; any other value does
     * nothing. The chosen order is not saved, so later loads sort with the VexkApplication
     * preferences.
     */
    fun arrangeMarketListByHowTo(selected: Int, arrangement: MarketsArrangement) {
        when (selected) {

            // USDT 마켓리스트
            0 -> {
                usdtMarketList =
                    arrangeMarketList(usdtMarketList.toList(), arrangement).toMutableStateList()

            }

            // KON 마켓리스트
            1 -> {
                konMarketList =
                    arrangeMarketList(konMarketList.toList(), arrangement).toMutableStateList()

            }

            // VND 마켓리스트
            2 -> {
                vndMarketList =
                    arrangeMarketList(vndMarketList.toList(), arrangement).toMutableStateList()

            }

            // 즐겨찾기 리스트
            5 -> {
                favoriteMarketList =
                    arrangeMarketList(favoriteMarketList.toList(), arrangement).toMutableStateList()

            }

            // USDTP 마켓리스트
            8 -> {
                usdtPerpetualMarketList =
                    arrangeMarketList(usdtPerpetualMarketList.toList(), arrangement).toMutableStateList()

            }

        }
    }


    // 마켓 리스트 정렬해주기
    internal fun arrangeMarketList(
        lists: List<MarketModel>,
        howTo: MarketsArrangement
    ): List<MarketModel> {

        // An empty input always yields a new empty list, whatever the arrangement.
        if (lists.isEmpty()) return listOf()


        return when (howTo) {
            MarketsArrangement.NONE -> {
                lists
            }
            MarketsArrangement.NAMEUP -> {
                lists.sortedBy { it.f02 }
            }
            MarketsArrangement.NAMEDOWN -> {
                // Descending orders come from reversing a stable ascending sort, so ties appear in
                // reverse input order: A(x), B(x), C(y>x) becomes C, B, A.
                lists.sortedBy { it.f02 }.reversed()
            }
            MarketsArrangement.VOLUP -> {
                // Numeric order, not text order: volumes "9" and "10" sort as 9 then 10, whereas
                // string sorting would put "10" first.
                lists.sortedBy { it.f10.toDouble() }
            }
            MarketsArrangement.VOLDOWN -> {
                lists.sortedBy { it.f10.toDouble() }.reversed()
            }
            MarketsArrangement.PRICEUP -> {
                lists.sortedBy { it.f04.toDouble() }
            }
            MarketsArrangement.PRICEDOWN -> {
                lists.sortedBy { it.f04.toDouble() }.reversed()
            }
            MarketsArrangement.RATEUP -> {
                lists.sortedBy { it.f06.toDouble() }
            }
            MarketsArrangement.RATEDOWN -> {
                lists.sortedBy { it.f06.toDouble() }.reversed()
            }

        }
    }

}
