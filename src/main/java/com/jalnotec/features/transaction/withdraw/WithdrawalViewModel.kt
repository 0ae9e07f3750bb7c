/*
 * Loads spot balances for the withdrawal screen into two lists: the full coin list, and the coins
 * with a non-zero numeric f03. It also filters the full list by search text. searchCoins reads
 * spotCoinList, so it yields results only after initGetCoinList has succeeded; before that it
 * leaves searchData null. Failures and unexpected response codes are written into vexkError.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalances
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class WithdrawalViewModel
@Inject
constructor(
    private val repoMarket: MarketRepository,
    private val repoAsset: AssetRepository
) : ViewModel(), ViewErrorAware, LoadingAware {
    // Error details are written into the held VexkError object through set and setException. This
    // class never assigns a new value.
    val vexkError: MutableStateFlow<VexkError> = MutableStateFlow(
        VexkError()
    )
    val verifiedWalletAddress : MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Null means no search is active or no list is loaded. An empty list means nothing matched.
    val searchData: MutableStateFlow<List<SpotDetailBalance>?> = MutableStateFlow(null)

    // Set only when the response code is "00003" and the validity check below passes.
    val spotCoinList: MutableStateFlow<List<SpotDetailBalance>?> = MutableStateFlow(null)

    // Subset of spotCoinList whose f03 parses as a non-zero number.
    val haveCoinList: MutableStateFlow<List<SpotDetailBalance>?> = MutableStateFlow(null)

    fun checkLogin(): Boolean {
        return VexkApplication.checkLogin()
    }

    // Collects the repository flow for "BTC/USDT" in viewModelScope, so collection stops when the
    // view model is cleared. Each emitted state is handled separately.
    fun initGetCoinList() {
        viewModelScope.launch {
            repoAsset.walletSpotDetailBalances("BTC/USDT").collect() {
                when(it){
                    is DataState.Success ->{
                        (it.data as? SpotDetailBalanceResponse)?.apply {
                            // A null svcRspnList ends handling with no list update and no error.
                            svcRspnList?.let { responseItems ->
                                when (responseItems.firstOrNull()?.svcRspnCd) {
                                    "00003" -> {
                                        // Collect entries whose first f02 is not numeric; the last entry with data decides validity
                                        val balances = mutableListOf<SpotDetailBalance>()
                                        // Starts true, so if no item has data, an empty list is
                                        // published. Example: items [f02 "BTC", f02 "1.5"] end
                                        // false and report an error. In the order [f02 "1.5", f02
                                        // "BTC"] they end true, and only the "BTC" item's entries
                                        // are kept.
                                        var isValid = true
                                        // Items whose svcRspnData is null or empty are skipped,
                                        // because its first entry is read. If the last such item
                                        // fails the check, the gathered balances are discarded.
                                        responseItems.forEach { item ->
                                            item.svcRspnData?.takeIf { it.isNotEmpty() }?.let { spotDetailBalanceResponse ->
                                                if (spotDetailBalanceResponse.first().f02.toDoubleOrNull() == null) {
                                                    balances.addAll(spotDetailBalanceResponse)
                                                    isValid = true
                                                } else {
                                                    isValid = false
                                                }
                                            }
                                        }
                                        if (isValid) {
                                            val data = DataState.Success(SpotDetailBalances(balances))
                                            spotCoinList.value = data.data.detailBalances
                                            // Example: f03 "0.5" is kept, while "0", "0.00" and
                                            // "abc" are dropped.
                                            haveCoinList.value = spotCoinList.value!!.filter {
                                                // keep coins whose f03 amount is a non-zero number
                                                when(it.f03.toDoubleOrNull()) {
                                                    is Double -> {
                                                        it.f03.toDouble() != 0.0
                                                    }
                                                    else -> {
                                                        false
                                                    }
                                                }
                                            }.toList()
                                            // Logs the held-coin list at error level under the
                                            // "Vexk" tag.
                                            Timber.tag("Vexk").e("have Coin: ${haveCoinList.value}")
                                        } else {
                                            // The response's code and message are recorded, and
                                            // both coin lists keep their previous values.
                                            vexkError.value.set(apiRspnCd,apiRspnMsg)
                                        }
                                    }
                                    else -> {
                                        // Covers every first-item code other than "00003". This
                                        // includes null, which occurs when the response list is
                                        // empty.
                                        vexkError.value.set(apiRspnCd,apiRspnMsg)
                                    }
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        // Only the exception is recorded; the coin lists are left as they were.
                        vexkError.value.setException(it.exception)
                    }
                    else -> {

                    }
                }
            }
        }
    }
    fun viewVerifiedWalletAddress() {

    }

    // An empty key clears the results immediately without starting a coroutine.
    fun searchCoins(searchKey: String) {
        if (searchKey.isEmpty()){
            searchData.value = null
            return
        }
        // flowOf emits this one key, so distinctUntilChanged compares nothing across calls. A
        // whitespace-only key such as "  " is dropped by the filter, so searchData keeps its
        // previous value.
        viewModelScope.launch {
                    flowOf(searchKey)
                .filter {
                    it.lowercase().trim().isNotEmpty()
                }
                .distinctUntilChanged()
                .collect {
                    // Matching is a case-insensitive substring test on f02 or f01 that uses the
                    // untrimmed key, and any coin whose f01 is "vnd" in any case is excluded.
                    // Example: "bt" matches f01 "BTC", but " bt" does not.
                    spotCoinList.value?.let { list ->
                        searchData.value = list.filter { item ->
                            (item.f02.lowercase().contains(searchKey.lowercase())
                                    || item.f01.lowercase().contains(searchKey.lowercase())) && item.f01.lowercase() != "vnd"
                        }.toList()
                    } ?: let {
                        // The list has not been loaded, so there are no results.
                        searchData.value = null
                    }

                }
        }
    }
}
