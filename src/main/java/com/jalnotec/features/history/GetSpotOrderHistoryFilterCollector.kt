/*
 * Collects a filtered spot order history page into HistoryViewModel. On success it joins the rows
 * of every service response into one list, sets currentLastQueryKey from the last row, and
 * publishes the full list as spotOrderHistorys. It then passes only the rows matching pairCode to
 * setOrderHistory with addHistoryByReload = false and raises loadCompleted. An error only sets
 * responseCode and responseMessage, so spotOrderHistorys and loadCompleted keep their earlier
 * values.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.domain.model.history.HistorySpotOrderResponse
import com.jalnotec.core.domain.model.history.HistorySpotOrders
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetSpotOrderHistoryFilterCollector(
    private val viewModel: HistoryViewModel,
    private val pairCode: String
) : FlowCollector<DataState<HistorySpotOrderResponse>> {
    override suspend fun emit(value: DataState<HistorySpotOrderResponse>) {
        when (value) {
            is DataState.Success<*> -> {
                val list = ArrayList<HistorySpotOrder>()
                // The value is cleared before the list is built, so observers never see the
                // previous page while parsing runs. It is always set again below, even when the
                // response held no rows.
                viewModel.spotOrderHistorys.value = null
                if(value.data is HistorySpotOrderResponse) {
                    value.data.svcRspnList?.let { svcRspns ->
                        svcRspns.forEach { svcRspn ->
                            svcRspn.svcRspnData?.let {
                                list.addAll(it)
                                // This is overwritten for each block, so the key ends on the last
                                // row of the last non-empty block. f02 is left-padded to ten
                                // characters: f01 "A1" and f02 "42" give "A10000000042". Longer
                                // values pass unchanged.
                                if (list.isNotEmpty()) {
                                    viewModel.currentLastQueryKey.value =
                                        list.last().f01 + list.last().f02.padStart(10, '0')
                                }
                            }
                        }
                    } ?: run {
                        viewModel.responseCode.value = value.data.apiRspnCd
                        viewModel.responseMessage.value = value.data.apiRspnMsg
                    }
                }
                // This line also runs when svcRspnList was null. In that case it publishes an
                // empty HistorySpotOrders and still calls setOrderHistory with an empty list.
                viewModel.spotOrderHistorys.value = DataState.Success(HistorySpotOrders(list))
                (viewModel.spotOrderHistorys.value as DataState.Success<HistorySpotOrders>).data.orders.let { orders ->
                    Timber.tag("Vexk").e("History: getSpotOrderHistoryFilter \n $orders")
                    viewModel.setOrderHistory(orders.filter {
                        // The spellings ALL, All and all keep every row. Any other pairCode keeps
                        // only rows whose f04 equals it exactly, so a mixed-case spelling such as
                        // aLL matches only rows with that exact text.
                        when (pairCode) {
                            "ALL", "All", "all" -> true
                            else -> it.f04 == pairCode
                        }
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
