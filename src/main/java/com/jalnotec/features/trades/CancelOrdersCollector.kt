/*
 * Handles the response to cancelling the single open order held in cancelOrder. A success that
 * echoes the order back sets completedCanceled and reloads the open orders. A success with no list
 * or no item reports the response code and message through vexkError. An error state reports its
 * exception, and other states do nothing.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.CancelSpotOrderModel
import com.jalnotec.core.domain.model.trades.CancelSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import kotlinx.coroutines.flow.FlowCollector

internal class CancelOrdersCollector(private val cancelOrder: OpenOrderSpotModel, private val viewModel: TradeViewModel) :
    FlowCollector<DataState<CancelSpotOrderModelResponse>> {
    override suspend fun emit(value: DataState<CancelSpotOrderModelResponse>) {
        when (value) {
            is DataState.Success -> {
                if (value.data is CancelSpotOrderModelResponse) {
                    val svcRspnList = value.data.svcRspnList
                    if (svcRspnList != null) {
                        // firstOrNull() yields null on an empty list. Only the first
                        // item of each list is read.
                        val responseItem: CancelSpotOrderModel? = svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                        if (responseItem != null) {
                            // The cancel is accepted only when the response's f02 and f03 equal
                            // the order's f03 and f04; a mismatch is dropped with no flag and no
                            // error.
                            if (
                                responseItem.f02 == cancelOrder.f03
                                &&
                                responseItem.f03 == cancelOrder.f04
                            ) {
                                viewModel.completedCanceled.value = true
                                // The next-query key is reset before openOrders() asks for the
                                // list again.
                                viewModel.resetOpenOrdersNextQueryKey()
                                viewModel.openOrders()
                            }
                        } else {
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    } else {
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
