/*
 * Picks the selected market from a market list response and publishes it both to the view model
 * and to VexkApplication. It is called directly with each DataState rather than acting as a
 * FlowCollector. The coin is matched on f01 against instCd, or against the view model's
 * initCoinMarketCode when instCd is null.
 */
package com.jalnotec.features.trades

import com.jalnotec.VexkApplication
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.markets.MarketModelsResponse
import com.jalnotec.core.domain.model.markets.MarketsResponseItem

class InitMarketModelCollector(
    private val viewModel: TradeViewModel,
    private val instCd: String?
) {
    suspend operator fun invoke(
        state: DataState<MarketModelsResponse>
    ) {
        when (state) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                if (state.data is MarketModelsResponse) {
                    val allCoinListLists: List<MarketsResponseItem>? = state.data.svcRspnList
                    if (allCoinListLists != null) {
                        for (coinModel in allCoinListLists) {
                            if (coinModel.svcRspnData != null) {
                                // Each item with non-null svcRspnData overwrites selectedCoin, so
                                // the last such item decides the result, and a miss in that item
                                // sets it to null.
                                viewModel.selectedCoin.value =
                                    coinModel.svcRspnData.firstOrNull { it.f01 == (instCd ?: viewModel.initCoinMarketCode) }


                                // The application-wide selection changes only on a match, so a
                                // null result keeps its previous value.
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
        }
    }
}
