/*
 * Takes one TpSl record from each successful response and stores it on the view model. Only the
 * first row of the first response entry is used, and any further entries or rows are ignored. If
 * the list, that entry or its rows are missing or empty, the response code and message go to
 * vexkError instead, and an Error state stores its exception there.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.FuturesTpSlModelResponse

import kotlinx.coroutines.flow.FlowCollector

internal class FuturesTpSlCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<FuturesTpSlModelResponse>> {

    override suspend fun emit(state: DataState<FuturesTpSlModelResponse>) {
        when (state) {
            is DataState.Success -> {
                if (state.data is FuturesTpSlModelResponse) {
                    state.data.svcRspnList?.let {
                        val tpsl = it.firstOrNull()?.svcRspnData?.firstOrNull()
                        if (tpsl != null)
                            // This replaces any earlier tpslInfo, while the error branches leave
                            // the previous value in place.
                            viewModel.tpslInfo.value = tpsl
                        else
                            viewModel.vexkError.value.set(
                                state.data.apiRspnCd,
                                state.data.apiRspnMsg
                            )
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
        }
    }
}
