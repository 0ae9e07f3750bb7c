/*
 * Turns the response to a transfer between accounts into the completedTransfer flag on
 * FuturesViewModel. A first record in the first service response sets the flag true. A missing
 * service list, or missing or empty records, puts the response code and message into vexkError,
 * and a thrown exception goes there too. Unlike SettingFuturesTpSlCollector, no path here sets the
 * flag false, so on failure it keeps whatever value it had.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class TransferBetweenAccountCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
        when (state) {
            is DataState.Success -> {
                if (state.data is UserFillerModelResponse) {
                    state.data.svcRspnList?.let { serviceResponseList ->
                        serviceResponseList.firstOrNull()?.svcRspnData?.let {
                            // The record's contents are not read, and only its presence counts.
                            it.firstOrNull()?.let { model ->
                                viewModel.completedTransfer.value = true
                            }
                        } ?: run {
                            // Reached when svcRspnData is null or its first element is null.
                            // Also reached when either list is empty.
                            viewModel.vexkError.value.set(
                                state.data.apiRspnCd,
                                state.data.apiRspnMsg
                            )
                        }
                    } ?: run {
                        viewModel.vexkError.value.set(
                            state.data.apiRspnCd,
                            state.data.apiRspnMsg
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
