/*
 * Picks the selected market from a market-list response and publishes it to both FuturesViewModel
 * and VexkApplication. It is not a FlowCollector, so a caller passes each DataState to handle.
 */
package com.jalnotec.features.futures

import com.jalnotec.VexkApplication
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.markets.MarketModelsResponse

class InitMarketModelCollector(
    private val viewModel: FuturesViewModel,
    private val instCd: String?
) {
    fun handle(state: DataState<MarketModelsResponse>) {
        when (state) {
            is DataState.Success -> {
                if (state.data is MarketModelsResponse) {
                    // Each service response with non-null svcRspnData overwrites selectedCoin, so
                    // the last one wins. Its f01 is compared with instCd, or with
                    // initCoinMarketCode when instCd is null, and a list with no match writes
                    // null.
                    state.data.svcRspnList?.let { serviceResponseList ->
                        serviceResponseList.forEach { list ->
                            list.svcRspnData?.let { marketLists ->
                                viewModel.selectedCoin.value =
                                    marketLists.let { models ->
                                        models.firstOrNull { it.f01 == instCd ?: viewModel.initCoinMarketCode }
                                    }
                                // A null selection clears selectedCoin but leaves the
                                // application's selected coin unchanged.
                                if (viewModel.selectedCoin.value != null) {
                                    VexkApplication.setSelectedCoin(viewModel.selectedCoin.value!!)
                                }
                            }
                        }
                    }
                }
            }

            is DataState.Error -> {
                viewModel.vexkError.value.setException(state.exception)
            }

            is DataState.Loading -> {}
        }
    }
}
