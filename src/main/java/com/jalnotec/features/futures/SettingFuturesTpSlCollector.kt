/*
 * Turns the response to a take-profit and stop-loss setting request into the completedSettingTPSL
 * flag on FuturesViewModel. The flag becomes true when the first service response has a first
 * record. When either list is missing or empty, the flag becomes false and the response code and
 * message go into vexkError. A thrown exception also sets the flag false.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class SettingFuturesTpSlCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
        when (state) {
            is DataState.Success -> {
                if (state.data is UserFillerModelResponse) {
                    state.data.svcRspnList?.let { serviceResponseList ->
                        serviceResponseList.firstOrNull()?.svcRspnData?.let {
                            // The record itself is unused, and its presence alone marks success.
                            it.firstOrNull()?.let { model ->
                                viewModel.completedSettingTPSL.value = true
                            }
                        } ?: run {
                            viewModel.completedSettingTPSL.value = false
                            viewModel.vexkError.value.set(
                                state.data.apiRspnCd,
                                state.data.apiRspnMsg
                            )
                        }
                    } ?: run {
                        viewModel.completedSettingTPSL.value = false
                        viewModel.vexkError.value.set(
                            state.data.apiRspnCd,
                            state.data.apiRspnMsg
                        )
                    }
                }
            }

            is DataState.Error -> {
                viewModel.completedSettingTPSL.value = false
                viewModel.vexkError.value.setException(state.exception)
            }

            is DataState.Loading -> {}
        }
    }
}
