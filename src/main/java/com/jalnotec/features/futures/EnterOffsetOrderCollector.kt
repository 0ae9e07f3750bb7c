/*
 * Consumes the state stream of a futures offset-order request and reduces it to the
 * completedOffsetOrder flag plus errors in the shared VexkError. Loading is ignored, and an Error
 * sets the flag false and records the exception. A Success counts only when the first service
 * response has a first data item, which sets the flag true. Any other non-null Success shape sets
 * the flag false and records apiRspnCd and apiRspnMsg.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.trades.FuturesOffsetOrderModelResponse
import kotlinx.coroutines.flow.FlowCollector

class EnterOffsetOrderCollector(private val viewModel: FuturesViewModel) :
    FlowCollector<DataState<FuturesOffsetOrderModelResponse>> {
    override suspend fun emit(value: DataState<FuturesOffsetOrderModelResponse>) {
        when (value) {
            is DataState.Error -> {
                // Clearing the flag before recording the error means every failure path, here and
                // below, leaves completedOffsetOrder false alongside the stored error.
                viewModel.completedOffsetOrder.value = false
                (viewModel.vexkError.value as VexkError).setException(value.exception)
            }

            is DataState.Loading -> {}
            is DataState.Success<FuturesOffsetOrderModelResponse> -> {
                val responseObj: FuturesOffsetOrderModelResponse? = value.data
                // A Success with null data changes neither the flag nor the error.
                if (responseObj is FuturesOffsetOrderModelResponse) {
                    val responseInfo = responseObj!!.svcRspnList
                    if (responseInfo != null) {
                        // Only the first response and its first data item are read; an empty list
                        // counts as missing.
                        val responseItem = responseInfo.firstOrNull()?.svcRspnData
                        if (responseItem != null) {
                            val responseItem = responseItem.firstOrNull()
                            if (responseItem != null) {
                                // Only the presence of the item matters, and its contents are not
                                // checked.
                                viewModel.completedOffsetOrder.value = true

                            } else {
                                viewModel.completedOffsetOrder.value = false
                                (viewModel.vexkError.value as VexkError).set(
                                    responseObj.apiRspnCd,
                                    responseObj.apiRspnMsg
                                )
                            }
                        } else {
                            viewModel.completedOffsetOrder.value = false
                            (viewModel.vexkError.value as VexkError).set(
                                responseObj.apiRspnCd,
                                responseObj.apiRspnMsg
                            )
                        }
                    } else {
                        viewModel.completedOffsetOrder.value = false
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
