/*
 * Collects the first spot order history page into HistoryViewModel. The rows of every service
 * response are joined into one list, and the last row sets currentLastQueryKey. The whole list is
 * published to spotOrderHistorys and passed unfiltered to setOrderHistory with addHistoryByReload
 * = false. Unlike the filter and reload collectors, it applies no pair filter and never sets
 * loadCompleted.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.domain.model.history.HistorySpotOrderResponse
import com.jalnotec.core.domain.model.history.HistorySpotOrders
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetSpotOrderHistoryInitCollector(
    private val viewModel: HistoryViewModel
) : FlowCollector<DataState<HistorySpotOrderResponse>> {
    override suspend fun emit(value: DataState<HistorySpotOrderResponse>) {
        when (value) {
            is DataState.Success<*> -> {
                val list = ArrayList<HistorySpotOrder>()
                viewModel.spotOrderHistorys.value = null
                if(value.data is HistorySpotOrderResponse) {
                    value.data.svcRspnList?.let { svcRspns ->
                        svcRspns.forEach { svcRspn ->
                            svcRspn.svcRspnData?.let {
                                list.addAll(it)
                                // The key is rewritten for each non-null block, so it ends on the
                                // last row seen. f02 is padded to ten characters, as in the filter
                                // collector.
                                if (list.isNotEmpty()) {
                                    viewModel.currentLastQueryKey.value  =
                                        list.last().f01 + list.last().f02.padStart(10, '0')
                                }
                                Timber.tag("Vexk").e("History: SpotOrder History Init ${viewModel.currentLastQueryKey.value}")
                            }
                        }
                    } ?: run {
                        viewModel.responseCode.value = value.data.apiRspnCd
                        viewModel.responseMessage.value = value.data.apiRspnMsg
                    }
                }
                // This line runs even when svcRspnList was null, so a response without a service
                // list still replaces the history with an empty list.
                viewModel.spotOrderHistorys.value = DataState.Success(HistorySpotOrders(list))
                viewModel.setOrderHistory((viewModel.spotOrderHistorys.value as DataState.Success<HistorySpotOrders>).data.orders, addHistoryByReload = false)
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
