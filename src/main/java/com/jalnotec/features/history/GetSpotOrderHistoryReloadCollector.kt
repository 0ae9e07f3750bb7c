/*
 * Collects a spot order history page on the reload path into HistoryViewModel. The rows of every
 * non-empty service response are joined in order, and currentLastQueryKey moves to the last of
 * them. spotOrderHistorys is cleared and then set to the rows of this response only. The rows
 * matching pairCode go to setOrderHistory, and loadCompleted is raised after every success,
 * including one with no rows.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.domain.model.history.HistorySpotOrderResponse
import com.jalnotec.core.domain.model.history.HistorySpotOrders
import kotlinx.coroutines.flow.FlowCollector

/**
 * This parses like the filter collector but passes addHistoryByReload = true to setOrderHistory.
 */
internal class GetSpotOrderHistoryReloadCollector(
    private val viewModel: HistoryViewModel,
    private val pairCode: String
) : FlowCollector<DataState<HistorySpotOrderResponse>> {
    override suspend fun emit(value: DataState<HistorySpotOrderResponse>) {
        when(value) {
            is DataState.Success<*> -> {
                val list = ArrayList<HistorySpotOrder>()
                // The value is cleared before parsing and replaced below with this response's rows
                // alone.
                viewModel.spotOrderHistorys.value = null
                if(value.data is HistorySpotOrderResponse) {
                    value.data.svcRspnList?.let { svcRspns ->
                        svcRspns.forEach { svcRspn ->
                            svcRspn.svcRspnData?.takeIf { it.isNotEmpty() }?.let {
                                list.addAll(it)
                                // The key ends on the last row of the last non-null block.
                                // Empty blocks are skipped like null ones, so list.last() is
                                // never reached on an empty list.
                                viewModel.currentLastQueryKey.value  =
                                    list.last().f01 + list.last().f02.padStart(10, '0')
                            }
                        }
                    } ?: run {
                        // When svcRspnList is null, currentLastQueryKey is left untouched and
                        // keeps whatever value it had before this emission.
                        viewModel.responseCode.value = value.data.apiRspnCd
                        viewModel.responseMessage.value = value.data.apiRspnMsg
                    }
                }
                viewModel.spotOrderHistorys.value = DataState.Success(HistorySpotOrders(list))
                // The value was set to a Success on the line above, so the null check always
                // passes and the cast always holds.
                viewModel.spotOrderHistorys.value?.let {
                    (it as DataState.Success<HistorySpotOrders>).data.orders.let { orders ->
                        viewModel.setOrderHistory(orders.filter {
                            when(pairCode) {
                                "all", "ALL", "All" -> true
                                else -> it.f04 == pairCode
                            }
                        }, addHistoryByReload = true)
                    }
                }
                // This is set outside the filter block, unlike in the filter collector. It is set
                // only on success and never on error.
                viewModel.loadCompleted.value = true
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
