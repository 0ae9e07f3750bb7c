/*
 * Sets registeredOtp in VNDViewModel from f01 of the first service-response row: true when it is
 * "y" in any case. A missing list or row leaves registeredOtp as it was and records nothing. An
 * Error records its exception in the VexkError held by vexkError.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckSecurityCertificationCollector(
    private val viewModel: VNDViewModel,
) : FlowCollector<DataState<UserCheckInfoModelResponse>> {
    override suspend fun emit(value: DataState<UserCheckInfoModelResponse>) {
        if (value is DataState.Success) {
            if (value.data is UserCheckInfoModelResponse) {
                value.data.svcRspnList?.let {
                    it.firstOrNull()?.svcRspnData?.firstOrNull()?.let { data ->
                        viewModel.registeredOtp.value =
                            data.f01.lowercase() == "y"
                    }
                }
            }
        } else if (value is DataState.Error) {
            (viewModel.vexkError.value as VexkError).setException(value.exception)
        }
    }
}
