/*
 * Handles each result of a VND withdrawal application. The first service-response row of a Success
 * is published as withdrawVndInfo, and confirmedWithdrawVndInfo and notConfirmedWithdrawVndInfo
 * are set as opposites to show whether a row came back. A missing row records apiRspnCd and
 * apiRspnMsg in the VexkError held by vexkError, and so does a null list, which leaves both flags
 * untouched. An Error records only its exception.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.WithdrawVndTransferModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationWithdrawVndCollector(
    private val viewModel: VNDViewModel,
) : FlowCollector<DataState<WithdrawVndTransferModelResponse>> {
    override suspend fun emit(value: DataState<WithdrawVndTransferModelResponse>) {
        // This is cleared before each result is examined, so a rejected or error result never
        // leaves the previous row in withdrawVndInfo.
        viewModel.withdrawVndInfo.value = null
        if (value is DataState.Success) {
            if (value.data is WithdrawVndTransferModelResponse) {
                value.data.svcRspnList?.let {
                    val vnd = it.firstOrNull()?.svcRspnData?.firstOrNull()
                    if (vnd != null) {
                        viewModel.withdrawVndInfo.value = vnd
                        viewModel.confirmedWithdrawVndInfo.value = true
                        viewModel.notConfirmedWithdrawVndInfo.value = false
                    } else {
                        viewModel.confirmedWithdrawVndInfo.value = false
                        viewModel.notConfirmedWithdrawVndInfo.value = true

                        (viewModel.vexkError.value as VexkError).set(
                            value.data.apiRspnCd,
                            value.data.apiRspnMsg,
                        )
                    }
                } ?: (viewModel.vexkError.value as VexkError).set(
                    value.data.apiRspnCd,
                    value.data.apiRspnMsg,
                )
            }
        } else if (value is DataState.Error) {
            (viewModel.vexkError.value as VexkError).setException(value.exception)
        }
    }
}
