/*
 * Collects the result of a deposit detail lookup into HistoryViewModel. depositVndInfo is cleared
 * on every emission. On success the first row of the first service response is emitted to
 * depositVndInfo, and then isLoadedDepositVndDetailInfo is set to true. When the service list or
 * that row is missing, the server's apiRspnCd and apiRspnMsg go to responseCode and
 * responseMessage. An error stores 999990 with the exception message.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.DepositVndInfoModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetDepositVndDetailInfoCollector(
    private val viewModel: HistoryViewModel
) : FlowCollector<DataState<DepositVndInfoModelResponse>> {
    override suspend fun emit(value: DataState<DepositVndInfoModelResponse>) {
        viewModel.depositVndInfo.value = null
        when (value) {
            is DataState.Success -> {
                if (value.data is DepositVndInfoModelResponse) {
                    value.data.svcRspnList?.let { svcRspns ->
                        svcRspns.firstOrNull()?.svcRspnData?.firstOrNull()?.let {
                            // Only the first row of the first service response is used. An empty
                            // list falls through to the error branch.
                            Timber.tag("Vexk").e("VND Detail : $it")
                            // The row is published before the loaded flag turns true, so an
                            // observer reacting to the flag finds the new row already in place.
                            viewModel.depositVndInfo.emit(it)
                            viewModel.isLoadedDepositVndDetailInfo.emit(true)
                        } ?: run {
                            viewModel.responseCode.value = value.data.apiRspnCd
                            viewModel.responseMessage.value = value.data.apiRspnMsg
                        }
                    } ?: run {
                        // This branch is reached only when svcRspnList itself is null, so both
                        // failure paths report the same server code and message.
                        viewModel.responseCode.value = value.data.apiRspnCd
                        viewModel.responseMessage.value = value.data.apiRspnMsg
                    }
                }
            }

            is DataState.Error -> {
                // Every collector here uses this fixed code for a thrown exception. Calling
                // toString() on a null message stores the text "null".
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = value.exception.message.toString()
            }

            else -> {

            }
        }
    }

}
