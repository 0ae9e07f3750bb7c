/*
 * Takes the first page of spot trade history from a flow of DataState results and feeds it into
 * the shared HistoryViewModel. On success it clears spotTradeHistorys and flattens every
 * svcRspnData chunk into one list. It records the last trade's f01 as currentLastQueryKey,
 * republishes the list as Success, and passes the unfiltered trades to setTradeHistory with false.
 * On error it writes a fixed response code and the exception message.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotTrade
import com.jalnotec.core.domain.model.history.HistorySpotTradeResponse
import com.jalnotec.core.domain.model.history.HistorySpotTrades
import kotlinx.coroutines.flow.FlowCollector

class SpotTradeHistoryInitCollector (
    private val viewModel: HistoryViewModel

) : FlowCollector<DataState<HistorySpotTradeResponse>> {

    override suspend fun emit(result: DataState<HistorySpotTradeResponse>) {
        when (result) {
            is DataState.Success -> {
                viewModel.spotTradeHistorys.value = null
                val spotTradeHistories = ArrayList<HistorySpotTrade>()
                if (result.data is HistorySpotTradeResponse) {
                    // The elvis branch runs only when svcRspnList is null, because forEach itself
                    // returns Unit; in that case no rows are added and the API code and message
                    // are copied instead.
                    result.data.svcRspnList?.forEach { spotTradeHistory ->

                        spotTradeHistory.svcRspnData?.let {
                            spotTradeHistories.addAll(it)
                            if (spotTradeHistories.isNotEmpty()) viewModel.currentLastQueryKey.value = spotTradeHistories.last().f01
                        }

                    } ?: run{
                        viewModel.responseCode.value = result.data.apiRspnCd
                        viewModel.responseMessage.value = result.data.apiRspnMsg
                    }
                }
                viewModel.spotTradeHistorys.value = DataState.Success(
                    HistorySpotTrades(spotTradeHistories)
                )

                viewModel.setTradeHistory((viewModel.spotTradeHistorys.value as DataState.Success<HistorySpotTrades>).data.trades, false)
            }
            is DataState.Error -> {
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = result.exception.message.toString()
            }

            else -> {}
        }

    }

}
