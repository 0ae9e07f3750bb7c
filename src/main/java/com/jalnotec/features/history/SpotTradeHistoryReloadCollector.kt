/*
 * Follows the same flatten-and-publish path as the spot init collector, then filters the trades by
 * side and pair before calling setTradeHistory with true, and finally sets loadCompleted.
 * typeIndex and pairCode are fixed for each collector, so a different filter needs a new instance.
 * Errors write a fixed code plus the exception message and leave loadCompleted untouched.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotTrade
import com.jalnotec.core.domain.model.history.HistorySpotTradeResponse
import com.jalnotec.core.domain.model.history.HistorySpotTrades
import kotlinx.coroutines.flow.FlowCollector

class SpotTradeHistoryReloadCollector (
    private val viewModel: HistoryViewModel,
    private val typeIndex: Int,
    private val pairCode: String
) : FlowCollector<DataState<HistorySpotTradeResponse>> {

    override suspend fun emit(result: DataState<HistorySpotTradeResponse>) {
        when (result) {
            is DataState.Success -> {
                viewModel.spotTradeHistorys.value = null
                val spotTradeHistories = ArrayList<HistorySpotTrade>()

                if (result.data is HistorySpotTradeResponse) {
                    result.data.svcRspnList?.forEach { spotTradeHistory ->

                        spotTradeHistory.svcRspnData?.let {
                            spotTradeHistories.addAll(it)
                            // Each non-empty chunk moves currentLastQueryKey forward, so it ends
                            // as the f01 of the last trade in the last non-empty chunk.
                            spotTradeHistories.lastOrNull()?.let { lastTrade ->
                                viewModel.currentLastQueryKey.value = lastTrade.f01
                            }
                        }

                    } ?: run {
                        viewModel.responseCode.value = result.data.apiRspnCd
                        viewModel.responseMessage.value = result.data.apiRspnMsg
                    }
                }
                viewModel.spotTradeHistorys.value = DataState.Success(
                    HistorySpotTrades(spotTradeHistories)
                )

                /*type 필터링로직 */
                if(viewModel.spotTradeHistorys.value != null) {
                    var filterHistory = (viewModel.spotTradeHistorys.value as DataState.Success<HistorySpotTrades>).data.trades
                    // Both conditions must hold. typeIndex 1 keeps f03 "b" or "B", 2 keeps "s" or
                    // "S", and any other index keeps all rows. pairCode in any of the three ALL
                    // spellings keeps all rows; otherwise f02 must equal it exactly. For example,
                    // typeIndex 2 with pairCode "all" keeps only sell rows.
                    filterHistory = filterHistory.filter {
                        when (typeIndex) {
                            1 -> it.f03.lowercase() == "b" /*Buy*/
                            2 -> it.f03.lowercase() == "s" /*Sell*/
                            else -> true
                        } && when (pairCode) {
                            "ALL", "All", "all" -> true
                            else -> it.f02 == pairCode
                        }
                    }
                    viewModel.setTradeHistory(filterHistory, true)
                }

                viewModel.loadCompleted.value = true

            }
            is DataState.Error -> {
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = result.exception.message.toString()
            }

            else -> {}
        }

    }
}
