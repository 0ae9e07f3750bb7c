/*
 * Handles the response to placing an order. A success carrying a first data item marks the order
 * as created and refreshes both the open orders and the orderable amount and quantity. A success
 * without a list or an item reports the response code and message through vexkError. An error
 * state reports its exception, and other states are ignored.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.EnterSpotOrderModel
import com.jalnotec.core.domain.model.trades.EnterSpotOrderModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class EnterOrdersCollector(private val viewModel: TradeViewModel) : FlowCollector<DataState<EnterSpotOrderModelResponse>> {
    override suspend fun emit(value: DataState<EnterSpotOrderModelResponse>) {
        when (value) {
            is DataState.Success -> {
                if (value.data is EnterSpotOrderModelResponse) {
                    val svcRspnList = value.data.svcRspnList
                    if (svcRspnList != null) {
                        // firstOrNull() yields null on an empty list.
                        val responseItem: EnterSpotOrderModel? = svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                        // This is logged before the null check, so an empty response is logged
                        // too.
                        Timber.tag("Vexk").e("Enter(MO101A) order(responseItem): $responseItem")
                        if (responseItem != null) {
                            Timber.tag("Vexk")
                                .e("Enter(MO101A) order(responseItem NOT nll): " + responseItem)
                            // The flag is set first, then the next-query key is reset before
                            // openOrders(), and getAbleOrderAmountSellQuantity() runs last.
                            viewModel.completedCreatedOrder.value = true
                            viewModel.resetOpenOrdersNextQueryKey()
                            viewModel.openOrders()
                            viewModel.getAbleOrderAmountSellQuantity()
                        } else {
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    }  else {
                        // Reached when svcRspnList is null.
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                    }
                }
            }
            is DataState.Error -> with(viewModel) {
                vexkError.value.setException(value.exception)
            }
            else -> {}
        }
    }
}
