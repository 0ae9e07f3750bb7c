/*
 * Turns an order book response into the view model's orderBook state and the price fields derived
 * from it. Only the first entry of the first item is used. That entry is stored both wrapped and
 * unwrapped, passed to setLastPrice, and its f128 and f129 fields become rate and rateSign. A null
 * svcRspnList records the API code and message, while a list that is present but empty changes
 * nothing.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OrderBookModel
import com.jalnotec.core.domain.model.trades.OrderBookModelResponse
import com.jalnotec.core.domain.model.trades.OrderBookResponseItem
import kotlinx.coroutines.flow.FlowCollector

class OrderBookViewCollector(
    private val viewModel: TradeViewModel
) : FlowCollector<DataState<OrderBookModelResponse>> {
    override suspend fun emit(value: DataState<OrderBookModelResponse>) {
        when (value) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                if (value.data is OrderBookModelResponse) {
                    val orderBookList: List<OrderBookResponseItem>? =
                        value.data.svcRspnList
                    if (orderBookList != null) {

                        // Only the first item and its first entry are used. An empty list is
                        // ignored.
                        val orderBookModelLists = orderBookList.firstOrNull()?.svcRspnData
                        if (orderBookModelLists != null) {
                            val orderBookModel = orderBookModelLists.firstOrNull()
                            if (orderBookModel != null) {
                                viewModel.orderBook.value = DataState.Success(orderBookModel)
                                // The cast holds because orderBook was just set to a Success. This
                                // also makes orderBookModel non-null, which the !! uses on the
                                // next lines rely on.
                                viewModel.orderBookModel.value = (viewModel.orderBook.value as DataState.Success<OrderBookModel>).data
                                viewModel.setLastPrice(viewModel.orderBookModel.value!!)
                                viewModel.rate.value =  viewModel.orderBookModel.value!!.f128
                                viewModel.rateSign.value =  viewModel.orderBookModel.value!!.f129
                            }
                        }
                    } else {
                        viewModel.vexkError.value.set(
                            value.data.apiRspnCd,
                            value.data.apiRspnMsg
                        )
                    }
                }
            }
            is DataState.Error -> {
                // The exception goes to vexkError, and the last order book stays in place.
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
