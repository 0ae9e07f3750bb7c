/*
 * Backs the deposit screen: initGetCoinList loads spot balances once into coinAllList, searchCoins
 * filters that cached list locally into searchData, and viewNetworkList loads the blockchain
 * networks for one instrument into networkList. Search only yields results after the coin list has
 * loaded; before that, searchData is set to null. Failures from either request are written into
 * the VexkError held by vexkError by calling set or setException on it, rather than by assigning a
 * new value.
 */
package com.jalnotec.features.transaction.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModelResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalances

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class DepositViewModel @Inject constructor(
    private val repoMarket: MarketRepository,
    private val repoAsset: AssetRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * Null means either no active search or no coin list loaded yet, so observers cannot tell
     * these cases apart from this value alone.
     */
    val searchData: MutableStateFlow<List<SpotDetailBalance>?> = MutableStateFlow(null)
    val coinAllList: MutableStateFlow<List<SpotDetailBalance>?> = MutableStateFlow(null)
    val networkList: MutableStateFlow<List<BlockchainNetworkModel>?> = MutableStateFlow(null)
    /**
     * Turned true only after a successful network load; resetCompletedViewNetworkList clears it so
     * the next load can be noticed again.
     */
    val completedViewNetworkList: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds the running network request so that a newer call can cancel it.
     */
    private var networkJob: Job? = null

    val vexkError = MutableStateFlow<VexkError>(VexkError())

    fun checkLogin(): Boolean {
        return VexkApplication.checkLogin()
    }

    fun resetCompletedViewNetworkList() {
        completedViewNetworkList.value = false
    }

    fun searchCoins(searchKey: String) {
        // An empty key clears results at once without launching a coroutine.
        if (searchKey.isEmpty()) {
            searchData.value = null
            return
        }
        viewModelScope.launch {
            // The flow carries just this one key, and the filter drops keys that are blank after
            // trimming, so "  " leaves searchData unchanged.
            flowOf(searchKey)
                .filter { (it.lowercase()).trim().isNotEmpty() }
                .distinctUntilChanged()
                .collect { key ->
                    val allList = coinAllList.value ?: run {
                        // Without a loaded coin list there is nothing to search.
                        searchData.value = null
                        return@collect
                    }
                    // The key is matched untrimmed and case-insensitively against f02 or f01, and
                    // entries whose f01 is "vnd" are excluded; for example, "bt" matches f01
                    // "BTC".
                    searchData.value = allList.filter { item ->
                            (item.f02.lowercase()
                                .contains(key.lowercase()) || item.f01.lowercase()
                                .contains(key.lowercase())) && item.f01.lowercase() != "vnd"
                        }.toList()
                }
        }
    }

    fun initGetCoinList() {
        viewModelScope.launch {

            // The balance request always uses the fixed argument "BTC/USDT".
            repoAsset.walletSpotDetailBalances("BTC/USDT").collect {
                if (it is DataState.Success) {
                    if (it.data is SpotDetailBalanceResponse) {
                        it.data.svcRspnList?.let { serviceResponse ->
                            if(serviceResponse.firstOrNull()?.svcRspnCd == "00003") {
                                var isCheckPrice = true
                                val dataList: MutableList<SpotDetailBalance> =
                                    mutableListOf()
                                serviceResponse.forEach { item ->
                                    item.svcRspnData?.let { list ->
                                        // Only lists whose first f02 is not numeric are kept;
                                        // another list clears the flag only while none is kept
                                        val isKept = list.firstOrNull()?.f02?.toDoubleOrNull() == null
                                        isCheckPrice = isKept || dataList.isNotEmpty()
                                        if (isKept) {
                                            dataList.addAll(list)
                                        }
                                    }
                                }
                                // Example: if the first list's f02 is numeric and the second's is
                                // not, the flag ends true and only the second list is stored. If
                                // every list is numeric, the flag is false and the error is
                                // recorded. Responses without data leave the flag true with an
                                // empty list.
                                if (isCheckPrice) {
                                    // The DataState wrapper is built and then read straight back,
                                    // so coinAllList receives dataList itself.
                                    coinAllList.value =
                                        DataState.Success(SpotDetailBalances(detailBalances = dataList)).data.detailBalances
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
                    }
                } else if (it is DataState.Error) {
                    vexkError.value.setException(it.exception)
                }
            }
        }
    }

    fun viewNetworkList(inst_cd: String) {
        // Cancelling first means only the latest instrument's response writes to networkList.
        networkJob?.cancel()
        networkJob = viewModelScope.launch {
            repoAsset.viewBlockchainNetworkList(inst_cd).collect {
                // Each emission clears the previous result before it is handled.
                networkList.value = null
                if (it is DataState.Success) {
                    if (it.data is BlockchainNetworkModelResponse) {
                        it.data.svcRspnList?.let { response ->
                            val dataList: MutableList<BlockchainNetworkModel> = mutableListOf()
                            response.forEach { item ->
                                item.svcRspnData?.let { list ->
                                    dataList.addAll(list)
                                }
                            }
                            Timber.tag("Vexk").e("network List: $dataList")
                            networkList.value = dataList
                            // Set only on this branch, so errors never raise the completion flag.
                            completedViewNetworkList.value = true
                        } ?: kotlin.run {
                            networkList.value = null
                            vexkError.value.set(it.data.apiRspnCd, it.data.apiRspnMsg)
                        }
                    }
                } else if (it is DataState.Error) {
                    networkList.value = null
                    vexkError.value.setException(it.exception)
                }
            }
        }
    }
}
