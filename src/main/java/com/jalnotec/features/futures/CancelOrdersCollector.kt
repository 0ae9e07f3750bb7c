/*
 * Consumes the state stream of one futures order-cancel request and turns it into view-model
 * updates. Errors go to the shared VexkError in viewModel.vexkError, and Loading is ignored. A
 * Success is walked down to the first data item of the first service response. Only when that
 * item's f01 equals cancelOrder.f02 does the code mark the cancel done and reload open orders.
 * Every other non-null Success shape records the response's apiRspnCd and apiRspnMsg as an error.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.trades.CancelFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.OpenOrderFuturesModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * cancelOrder supplies the f02 value that the response item's f01 must equal for the cancel to
 * count as confirmed.
 */
class CancelOrdersCollector(
    private val cancelOrder: OpenOrderFuturesModel,
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<CancelFuturesOrderModelResponse>> {
    override suspend fun emit(value: DataState<CancelFuturesOrderModelResponse>) {
        // Each error branch casts vexkError.value to VexkError, so that value must already hold a
        // VexkError or the cast throws.
        when (value) {
            is DataState.Error -> (viewModel.vexkError.value as VexkError).setException(
                value.exception
            )

            is DataState.Loading -> {}
            is DataState.Success<CancelFuturesOrderModelResponse> -> {
                val responseObj: CancelFuturesOrderModelResponse? = value.data
                // A Success whose data is null fails this check, so no flag is set and no error is
                // recorded.
                if (responseObj is CancelFuturesOrderModelResponse) {
                    val responseInfo = responseObj!!.svcRspnList
                    if (responseInfo != null) {
                        // Only the first service response and its first data item are read;
                        // an empty list counts as missing.
                        val responseItem = responseInfo.firstOrNull()?.svcRspnData
                        if (responseItem != null) {
                            val responseItem = responseItem.firstOrNull()
                            if (responseItem != null) {
                                // A mismatch here falls to the error branch, which reports the
                                // response's top-level code and message rather than anything from
                                // the item.
                                if (responseItem.f01 == cancelOrder.f02) {
                                    // completedCanceled is only ever set true in this collector,
                                    // and failure paths leave it unchanged.
                                    viewModel.completedCanceled.value = true
                                    // The reset runs before openOrders(), so the reload is issued
                                    // after the key has been reset.
                                    viewModel.resetOpenOrdersNextQueryKey()
                                    viewModel.openOrders()
                                } else {
                                    (viewModel.vexkError.value as VexkError).set(
                                        responseObj.apiRspnCd,
                                        responseObj.apiRspnMsg
                                    )
                                }
                            } else {
                                (viewModel.vexkError.value as VexkError).set(
                                    responseObj.apiRspnCd,
                                    responseObj.apiRspnMsg
                                )
                            }
                        } else {
                            (viewModel.vexkError.value as VexkError).set(
                                responseObj.apiRspnCd,
                                responseObj.apiRspnMsg
                            )
                        }
                    } else {
                        (viewModel.vexkError.value as VexkError).set(
                            responseObj.apiRspnCd,
                            responseObj.apiRspnMsg
                        )
                    }
                }
            }
        }
    }

}
