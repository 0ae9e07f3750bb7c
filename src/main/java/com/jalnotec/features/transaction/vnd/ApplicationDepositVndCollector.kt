/*
 * Handles each result of a VND deposit application and writes the outcome into VNDViewModel. A
 * Success whose first service-response row carries f01 stores that f01 in depositTransferCode and
 * sets confirmedDepositInfo to true. A null list, a missing row or a null f01 records apiRspnCd
 * and apiRspnMsg in the VexkError held by vexkError. An Error records its exception there, and a
 * DataState that is neither Success nor Error changes nothing.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.DepositVndTransferModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ApplicationDepositVndCollector(
    private val viewModel: VNDViewModel,
) : FlowCollector<DataState<DepositVndTransferModelResponse>> {
    override suspend fun emit(value: DataState<DepositVndTransferModelResponse>) {
        if (value is DataState.Success) {
            if (value.data is DepositVndTransferModelResponse) {
                value.data.svcRspnList?.let {
                    Timber.tag("Vexk").e("입금신청 1: ${it.firstOrNull()?.svcRspnData}")

                    // Only the first data row of the first service response is read. An empty list
                    // at either level, or a null f01, counts as a rejected application.
                    if (it.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                        Timber.tag("Vexk").e("입금신청 2: ${it.first().svcRspnData?.first()}")
                        // depositTransferCode is written before confirmedDepositInfo becomes true,
                        // so anything keyed off the flag can read the code.
                        viewModel.depositTransferCode.value =
                            it.first().svcRspnData?.first()?.f01!!
                        viewModel.confirmedDepositInfo.value = true
                    } else {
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
