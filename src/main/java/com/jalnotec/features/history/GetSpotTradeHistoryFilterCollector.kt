/*
 * Collects a filtered spot trade history page into HistoryViewModel. On success it joins the rows
 * of every service response, sets currentLastQueryKey to the last row's f01 without padding, and
 * publishes the full list as spotTradeHistorys. Rows that pass both the typeIndex test and the
 * pairCode test go to setTradeHistory with addHistoryByReload = false, and then loadCompleted is
 * raised. An error only sets responseCode to 999990 and responseMessage.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotTrade
import com.jalnotec.core.domain.model.history.HistorySpotTradeResponse
import com.jalnotec.core.domain.model.history.HistorySpotTrades
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetSpotTradeHistoryFilterCollector(
    private val viewModel: HistoryViewModel,
    private val typeIndex: Int,
    private val pairCode: String
) : FlowCollector<DataState<HistorySpotTradeResponse>> {
    override suspend fun emit(value: DataState<HistorySpotTradeResponse>) {
        when (value) {
            is DataState.Success<*> -> {
                val list = ArrayList<HistorySpotTrade>()
                viewModel.spotTradeHistorys.value = null
                if(value.data is HistorySpotTradeResponse) {
                    value.data.svcRspnList?.let { svcRspns ->
                        svcRspns.forEach { svcRspn ->
                            svcRspn.svcRspnData?.let {
                                list.addAll(it)
                                // lastOrNull keeps an empty first block from throwing. The key
                                // keeps its earlier value until some block adds rows.
                                list.lastOrNull()?.let { last -> viewModel.currentLastQueryKey.value = last.f01 }
                            }
                        }
                    } ?: run {
                        viewModel.responseCode.value = value.data.apiRspnCd
                        viewModel.responseMessage.value = value.data.apiRspnMsg
                    }
                }
                viewModel.spotTradeHistorys.value = DataState.Success(HistorySpotTrades(list))
                (viewModel.spotTradeHistorys.value as DataState.Success<HistorySpotTrades>).data.trades.let { trades ->
                    Timber.tag("Vexk").e("History: getSpotTradeHistoryFilter \n $trades")
                    viewModel.setTradeHistory(trades.filter {
                        // typeIndex 1 keeps rows whose f03 is b or B, 2 keeps s or S, and any
                        // other index keeps all rows. Both this test and the pair test must pass.
                        // Pair matching here compares f02, not f04 as in the order collectors.
                        when (typeIndex) {
                            1 -> it.f03.lowercase() == "b"
                            2 -> it.f03.lowercase() == "s"
                            else -> true
                        } && (pairCode == "ALL" || pairCode == "All" || pairCode == "all" || it.f02 == pairCode)
                    }, addHistoryByReload = false)
                    viewModel.loadCompleted.value = true
                }
            }
            is DataState.Error -> {
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = value.exception.message.toString()
            }
            else -> {

            }
        }
    }

}
