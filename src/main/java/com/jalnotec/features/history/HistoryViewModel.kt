/*
 * Loads three kinds of history (spot trades, spot orders, and wallet deposits and withdrawals)
 * from HistoryRepository, and loads VND deposit detail and cancellation from AssetRepository. Each
 * public loader picks an INIT, FILTER or RELOAD path by HistoryCheckType. It then launches in
 * viewModelScope and hands the repository flow to a collector object that receives this view
 * model. Reload paths send currentLastQueryKey as the paging key, while init and filter paths send
 * an empty key. A reload therefore continues from whatever key was last stored until
 * resetNextQueryKey clears it. Results are held in Compose snapshot lists and StateFlows.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.HistoryRepository
import com.jalnotec.core.domain.model.asset.DepositVndInfoModel
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.domain.model.history.HistorySpotOrders
import com.jalnotec.core.domain.model.history.HistorySpotTrade
import com.jalnotec.core.domain.model.history.HistorySpotTrades
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraws
import com.jalnotec.utils.DateM
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repo: HistoryRepository,
    private val repoAsset: AssetRepository
) : ViewModel(), ViewErrorAware, LoadingAware {
    /**
     * responseCode and responseMessage start as empty strings and are cleared together by
     * resetErrorCodeNMessage, so empty is their reset state.
     */
    val responseCode = MutableStateFlow("")
    val responseMessage = MutableStateFlow("")

    /**
     * Paging key sent to the repository only by the three reload paths; init and filter always
     * send "" instead.
     */
    internal val currentLastQueryKey = mutableStateOf("")

    /**
     * Set by the wallet loads from svcNextPageSn. Only wallet reload reads it.
     */
    internal val requestPageNumber = mutableStateOf("")

    /**
     * This class only ever writes false here, through resetLoadStatus.
     */
    val loadCompleted = MutableStateFlow(false)

    /**
     * Remembers the last wallet query so getWalletHistoryByLastFilterData can replay it; a fresh
     * HistoryFilterData() is the reset value.
     */
    val lastFilterData = MutableStateFlow(HistoryFilterData())

    fun checkLogin() = VexkApplication.checkLogin()

    fun resetErrorCodeNMessage() {
        responseCode.value = ""
        responseMessage.value = ""
    }

    /**
     * Clearing requestPageNumber also stops wallet reloads until it is set again, because
     * getWalletHistoryReload skips an empty value.
     */
    fun resetNextQueryKey() {
        currentLastQueryKey.value = ""
        requestPageNumber.value = ""
    }

    fun resetLoadStatus() {
        loadCompleted.value = false
    }

    fun setFilterData(
        typeIO: String,
        typeStatus: Int,
        beginDate: Date,
        endDate: Date,
        code: String
    ) {
        // Replaces the whole filter in one assignment, so observers of lastFilterData see one new
        // value rather than field-by-field changes.
        lastFilterData.value = HistoryFilterData(
            typeIO = typeIO,
            typeStatus = typeStatus,
            beginDate = beginDate,
            endDate = endDate,
            code = code
        )
    }

    fun resetFilterData() {
        lastFilterData.value = HistoryFilterData()
    }

    // SPOT TRADE HISTORY
    internal val spotTradeHistorys = MutableStateFlow<DataState<HistorySpotTrades>?>(null)
    /**
     * Declared var, so assigning a new list object instead of mutating this one would leave
     * earlier readers holding the old list.
     */
    var tradeHistoryList = mutableStateListOf<HistorySpotTrade>()

    fun getSpotTradeHistory(
        typeIndex: Int = 0,
        begin: Date,
        end: Date,
        pairCode: String = "all",
        checkType: HistoryCheckType = HistoryCheckType.INIT
    ) {
        // INIT ignores typeIndex and pairCode entirely. FILTER and RELOAD forward them only to
        // their collectors, never to the repository, so requests for the same dates differ only in
        // the paging key.
        when (checkType) {
            HistoryCheckType.INIT -> getSpotTradeHistoryInit(
                begin = begin,
                end = end
            )

            HistoryCheckType.FILTER -> getSpotTradeHistoryFilter(
                typeIndex = typeIndex,
                begin = begin,
                end = end,
                pairCode = pairCode
            )

            HistoryCheckType.RELOAD -> getSpotTradeHistoryReload(
                typeIndex = typeIndex,
                begin = begin,
                end = end,
                pairCode = pairCode
            )
        }
    }

    private fun getSpotTradeHistoryInit(
        begin: Date,
        end: Date
    ) {
        viewModelScope.launch {
            // Both date bounds are formatted with the same type 0, and the third argument is the
            // paging key, empty here so the first page is asked for.
            val flow = repo.historySpotTrade(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                ""
            )

            flow.collect(SpotTradeHistoryInitCollector(this@HistoryViewModel))
        }
    }

    private fun getSpotTradeHistoryFilter(
        typeIndex: Int = 0,
        begin: Date,
        end: Date,
        pairCode: String = "all"
    ) {
        viewModelScope.launch {
            // Same request as init; the only difference is the collector, which receives typeIndex
            // and pairCode.
            val flow = repo.historySpotTrade(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                ""
            )

            flow.collect(GetSpotTradeHistoryFilterCollector(this@HistoryViewModel, typeIndex, pairCode))
        }
    }

    private fun getSpotTradeHistoryReload(
        typeIndex: Int = 0,
        begin: Date,
        end: Date,
        pairCode: String = "all"
    ) {
        viewModelScope.launch {
            // Continues from the stored key; if currentLastQueryKey is still "" this asks for the
            // same first page as init.
            val flow = repo.historySpotTrade(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                currentLastQueryKey.value
            )

            flow.collect(SpotTradeHistoryReloadCollector(this@HistoryViewModel, typeIndex, pairCode))
        }
    }

    /**
     * Reload appends to the list, otherwise it is replaced; rows already listed are skipped.
     */
    internal fun setTradeHistory(historys: List<HistorySpotTrade>, addHistoryByReload: Boolean = false) {
        // The update runs in a launched coroutine, so the list has not changed yet when this call
        // returns.
        viewModelScope.launch {
            applyTradeHistory(addHistoryByReload, historys)
        }
    }

    // WALLET HISTORY DEPOSIT - WITHDRAW
    internal val walletHistorys =
        MutableStateFlow<DataState<HistoryWalletDepositWithdraws>?>(null)

    var depositCryptoList = mutableStateListOf<HistoryWalletDepositWithdraw>()
    var depositVNDList = mutableStateListOf<HistoryWalletDepositWithdraw>()

    val walletWithdrawCryptos =
        MutableStateFlow<List<HistoryWalletDepositWithdraw>>(emptyList())
    val walletWithdrawVNDs =
        MutableStateFlow<List<HistoryWalletDepositWithdraw>>(emptyList())

    var withdrawCryptoList = mutableStateListOf<HistoryWalletDepositWithdraw>()
    var withdrawVNDList = mutableStateListOf<HistoryWalletDepositWithdraw>()

    val depositVndInfo: MutableStateFlow<DepositVndInfoModel?> =
        MutableStateFlow(null)

    /**
     * This class only writes false to isLoadedDepositVndDetailInfo and completedCancelDepositVnd,
     * through their reset methods.
     */
    val isLoadedDepositVndDetailInfo = MutableStateFlow(false)
    val completedCancelDepositVnd = MutableStateFlow(false)

    fun resetCompletedCancelDepositVnd() {
        completedCancelDepositVnd.value = false
    }

    fun getWalletHistory(
        typeIO: String,
        typeStatus: Int = 0,
        begin: Date,
        end: Date,
        code: String,
        checkType: HistoryCheckType = HistoryCheckType.INIT
    ) {
        // The comparison is case-insensitive, so "All", "ALL" or "all" become "" and any other
        // code passes through unchanged, e.g. "BTC" stays "BTC".
        val currCode = if (code.lowercase() == "all") "" else code

        when (checkType) {
            // INIT stores the raw code, not currCode, so "All" is kept as "All"; a later replay
            // through getWalletHistoryByLastFilterData goes via FILTER, which maps it to "" again.
            // The init request itself ignores code and typeStatus.
            HistoryCheckType.INIT -> {
                resetFilterData()
                setFilterData(
                    typeIO = typeIO,
                    typeStatus = typeStatus,
                    beginDate = begin,
                    endDate = end,
                    code = code
                )
                
                getWalletHistoryInit(
                    begin = begin,
                    end = end,
                    typeIO = typeIO
                )
            }

            // FILTER stores currCode, so the saved filter already holds "" for an all-codes
            // choice.
            HistoryCheckType.FILTER -> {
                setFilterData(
                    typeIO = typeIO,
                    typeStatus = typeStatus,
                    beginDate = begin,
                    endDate = end,
                    code = currCode
                )

                getWalletHistoryFilter(
                    typeIO = typeIO,
                    begin = begin,
                    end = end,
                    typeStatus = typeStatus,
                    code = currCode
                )
            }

            // The filter is stored before the reload guard runs, so it is updated even when
            // getWalletHistoryReload sends nothing.
            HistoryCheckType.RELOAD -> {
                setFilterData(
                    typeIO = typeIO,
                    typeStatus = typeStatus,
                    beginDate = begin,
                    endDate = end,
                    code = currCode
                )

                getWalletHistoryReload(
                    typeIO = typeIO,
                    begin = begin,
                    end = end,
                    typeStatus = typeStatus,
                    code = currCode
                )
            }
        }
    }

    /**
     * Always replays as FILTER, never INIT or RELOAD, so the paging key is not used and the first
     * page is fetched again with the saved dates, type and code.
     */
    fun getWalletHistoryByLastFilterData() {
        getWalletHistory(
            typeIO = lastFilterData.value.typeIO,
            typeStatus = lastFilterData.value.typeStatus,
            begin = lastFilterData.value.beginDate,
            end = lastFilterData.value.endDate,
            code = lastFilterData.value.code,
            checkType = HistoryCheckType.FILTER
        )
    }

    fun getWalletHistoryInit(
        begin: Date,
        end: Date,
        typeIO: String
    ) {
        viewModelScope.launch {
            // Argument order is begin, end, code, typeIO, paging key; init sends an empty code and
            // an empty key.
            val flow = repo.historyWalletDepositWithdraw(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                "",
                typeIO,
                ""
            )

            // typeIO is handed to the collector as well as the request.
            flow.collect(WalletHistoryInitCollector(this@HistoryViewModel, typeIO))
        }
    }

    /**
     * VND deposit rows land in depositVNDList, the others in depositCryptoList. With
     * addHistoryByReload a page is appended; otherwise the lists are replaced.
     */
    internal fun setWalletDepositHistory(historys: List<HistoryWalletDepositWithdraw>, addHistoryByReload: Boolean = false) {
        viewModelScope.launch {
            applyWalletDepositHistory(addHistoryByReload, historys)
        }
    }

    /**
     * VND withdraw rows land in withdrawVNDList, the others in withdrawCryptoList, appended or
     * replaced the same way as deposits.
     */
    internal fun setWalletWithdrawHistory(historys: List<HistoryWalletDepositWithdraw>, addHistoryByReload: Boolean = false) {
        viewModelScope.launch {
            applyWalletWithdrawHistory(addHistoryByReload, historys)
        }
    }

    private fun getWalletHistoryFilter(
        typeIO: String,
        begin: Date,
        end: Date,
        typeStatus: Int = 0,
        code: String
    ) {
        viewModelScope.launch {
            // Unlike init, the normalised code goes into the request; typeStatus is passed only to
            // the collector.
            val flow = repo.historyWalletDepositWithdraw(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                code,
                typeIO,
                ""
            )

            flow.collect(WalletHistoryFilterCollector(this@HistoryViewModel, typeIO, typeStatus))
        }
    }

    private fun getWalletHistoryReload(
        typeIO: String,
        begin: Date,
        end: Date,
        typeStatus: Int = 0,
        code: String
    ) {
        // No request is sent when requestPageNumber is "0" or empty. For example, after
        // resetNextQueryKey the value is "" and nothing loads, while a value such as "2" sends the
        // request with currentLastQueryKey.
        if (requestPageNumber.value == "0") return

        if (requestPageNumber.value.isNotEmpty()) {
            viewModelScope.launch {
                val flow = repo.historyWalletDepositWithdraw(
                    DateM.getTimeStringByType(begin, 0),
                    DateM.getTimeStringByType(end, 0),
                    code,
                    typeIO,
                    currentLastQueryKey.value
                )

                // typeIO and typeStatus go to the reload collector, matching what the filter path
                // passes.
                flow.collect(WalletHistoryReloadCollector(this@HistoryViewModel, typeIO, typeStatus))
            }
        }
    }

    fun resetIsLoadedDepositVndDetailInfo() {
        isLoadedDepositVndDetailInfo.value = false
    }

    /**
     * isLoadedDepositVndDetailInfo becomes true once the detail arrives. Reset it with
     * resetIsLoadedDepositVndDetailInfo before requesting another transfer_code.
     */
    fun getDepositVNDDetailInfo(transfer_code: String) {
        // Each call launches its own coroutine, so requests for different transfer_code values are
        // not queued behind one another.
        viewModelScope.launch {
            val flow = repoAsset.viewDepositVndInfo(transfer_code)

            flow.collect(GetDepositVndDetailInfoCollector(this@HistoryViewModel))
        }
    }

    fun cancelDepositVnd(transfer_code: String) {
        // resetCompletedCancelDepositVnd is the only place in this class that writes
        // completedCancelDepositVnd; call it before a new cancel so an earlier value is not read
        // as this one's result.
        viewModelScope.launch {
            val flow = repoAsset.cancelDepositVnd(transfer_code)

            flow.collect(CancelDepositVndCollector(this@HistoryViewModel))
        }
    }

    internal val spotOrderHistorys =
        MutableStateFlow<DataState<HistorySpotOrders>?>(null)

    /**
     * Declared var like the other history lists, so mutate it in place to keep observers attached.
     */
    var orderHistoryList = mutableStateListOf<HistorySpotOrder>()

    fun getSpotOrderHistory(
        begin: Date,
        end: Date,
        pairCode: String = "All",
        checkType: HistoryCheckType = HistoryCheckType.INIT
    ) {
        // Same three-way split as spot trades but without a type index: INIT drops pairCode, while
        // FILTER and RELOAD hand it to their collectors.
        when (checkType) {
            HistoryCheckType.INIT -> getSpotOrderHistoryInit(begin, end)
            HistoryCheckType.FILTER -> getSpotOrderHistoryFilter(begin, end, pairCode)
            HistoryCheckType.RELOAD -> getSpotOrderHistoryReload(begin, end, pairCode)
        }
    }

    private fun getSpotOrderHistoryInit(
        begin: Date,
        end: Date
    ) {
        viewModelScope.launch {
            val flow = repo.historySpotOrder(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                ""
            )

            flow.collect(GetSpotOrderHistoryInitCollector(this@HistoryViewModel))
        }
    }

    private fun getSpotOrderHistoryFilter(
        begin: Date,
        end: Date,
        pairCode: String = "all"
    ) {
        viewModelScope.launch {
            // Same request as init, with an empty key; pairCode reaches only
            // GetSpotOrderHistoryFilterCollector.
            val flow = repo.historySpotOrder(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                ""
            )

            flow.collect(GetSpotOrderHistoryFilterCollector(this@HistoryViewModel, pairCode))
        }
    }

    private fun getSpotOrderHistoryReload(
        begin: Date,
        end: Date,
        pairCode: String = "All"
    ) {
        viewModelScope.launch {
            // currentLastQueryKey is shared with the trade and wallet reloads, so switching
            // between history kinds without resetNextQueryKey would send another list's key here.
            val flow = repo.historySpotOrder(
                DateM.getTimeStringByType(begin, 0),
                DateM.getTimeStringByType(end, 0),
                currentLastQueryKey.value
            )

            flow.collect(GetSpotOrderHistoryReloadCollector(this@HistoryViewModel, pairCode))
        }
    }

    internal fun setOrderHistory(historys: List<HistorySpotOrder>, addHistoryByReload: Boolean = false) {
        // Like setTradeHistory, the change is applied asynchronously in viewModelScope, so the
        // list is not updated when this call returns.
        viewModelScope.launch {
            applyOrderHistory(addHistoryByReload, historys)
        }
    }
}
