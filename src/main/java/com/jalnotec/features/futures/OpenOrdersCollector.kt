/*
 * Gathers open futures orders from every service response into one list and publishes it on
 * FuturesViewModel as openOrders. A non-empty list then goes through hideOtherSymbol with the
 * current isHideOtherSymbol setting. An empty list is instead copied straight into openOrdersList.
 * A response with no service list is reported through vexkError, and so is a thrown exception.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesModel
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesModels
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesResponse
import kotlinx.coroutines.flow.FlowCollector

class OpenOrdersCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<OpenOrderFuturesResponse>> {
    override suspend fun emit(state: DataState<OpenOrderFuturesResponse>) {
        when (state) {
            is DataState.Success -> {
                // The list is built fresh for each emission, so each response replaces the
                // previous orders rather than adding to them. A null svcRspnData adds nothing.
                val orderList = mutableListOf<OpenOrderFuturesModel>()
                if (state.data is OpenOrderFuturesResponse) {
                    state.data.svcRspnList?.let {
                        it.forEach { list ->
                            list.svcRspnData?.let { orderBooks ->
                                orderList.addAll(orderBooks)
                            }
                        }

                        if (orderList.isNotEmpty()) {
                            viewModel.openOrders.value =
                                DataState.Success(OpenOrderFuturesModels(orderList))
                            viewModel.hideOtherSymbol(viewModel.isHideOtherSymbol.value)
                        } else {
                            viewModel.openOrders.value =
                                DataState.Success(OpenOrderFuturesModels(orderList))
                            // The cast holds because openOrders was set to a Success just above,
                            // and this branch leaves openOrdersList empty.
                            viewModel.openOrdersList.value =
                                (viewModel.openOrders.value as DataState.Success<OpenOrderFuturesModels>).data.openOrders
                        }

                    } ?: run {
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
