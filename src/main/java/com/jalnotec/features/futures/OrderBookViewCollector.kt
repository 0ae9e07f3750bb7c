/*
 * Applies each order book update to FuturesViewModel. On success the first book of the first
 * service response is stored twice: once as the Success state orderBook and once as the plain
 * orderBookModel. That book then feeds the last price, the rate and the rate sign. A missing
 * service list is reported through vexkError with the response code and message. A thrown
 * exception also goes to vexkError.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OrderBookModel
import com.jalnotec.core.domain.model.trades.OrderBookModelResponse
import kotlinx.coroutines.flow.FlowCollector

class OrderBookViewCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<OrderBookModelResponse>> {
    override suspend fun emit(state: DataState<OrderBookModelResponse>) {
        when (state) {
            is DataState.Success -> {
                if (state.data is OrderBookModelResponse) {
                    val serviceResponseList = state.data.svcRspnList
                    if (serviceResponseList != null) {
                        // A null svcRspnData or null first element keeps the old book silently.
                        // So does an empty list.
                        serviceResponseList.firstOrNull()?.svcRspnData?.let {
                            it.firstOrNull()?.let { model ->
                                viewModel.orderBook.value = DataState.Success(model)
                                // orderBookModel is read back from orderBook, so orderBook must be
                                // set first. The cast holds because a Success was assigned on the
                                // line before.
                                viewModel.orderBookModel.value =
                                    (viewModel.orderBook.value as DataState.Success<OrderBookModel>).data as OrderBookModel
                                // setLastPrice, f128 and f129 all read orderBookModel, so they
                                // have to follow its assignment.
                                viewModel.setLastPrice(viewModel.orderBookModel.value)
                                viewModel.rate.value = viewModel.orderBookModel.value.f128
                                viewModel.rateSign.value = viewModel.orderBookModel.value.f129
                            }
                        }
                    } else {
                        viewModel.vexkError.value.set(
                            state.data.apiRspnCd,
                            state.data.apiRspnMsg,
                        )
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
