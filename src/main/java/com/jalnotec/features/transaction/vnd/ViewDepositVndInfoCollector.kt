/*
 * Reads the VND deposit details and stores the first data entry of the first response as
 * viewModel.depositVndInfo. A null list, a missing entry or a DataState.Error leaves
 * depositVndInfo as it was. In those cases the response code and message, or the exception, are
 * recorded in vexkError instead.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.DepositVndInfoModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ViewDepositVndInfoCollector(private val viewModel: VNDViewModel): FlowCollector<DataState<DepositVndInfoModelResponse>> {
    override suspend fun emit(value: DataState<DepositVndInfoModelResponse>) {
        when(value) {
            is DataState.Success -> {
                if (value.data is DepositVndInfoModelResponse) {
                    value.data.svcRspnList?.let {
                        // Logs the first response entry before it is checked, so an empty list
                        // logs null.
                        Timber.tag("Vexk").e("입금 정보 조회 1: ${it.firstOrNull()}")
                        // An empty response list or data list reaches the
                        // error branch.
                        val depositVndInfoResult = it.firstOrNull()?.svcRspnData?.firstOrNull()
                        if(depositVndInfoResult != null) {
                            viewModel.depositVndInfo.value = depositVndInfoResult
                        } else {
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    } ?: run {
                        // Reached only when svcRspnList is null.
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                    }
                }
            }
            is DataState.Error -> {
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
