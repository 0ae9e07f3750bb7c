/*
 * Turns the result of an authorization-code request into two opposite flags on VNDViewModel:
 * confirmedRequestCode and notConfirmedRequestCode. A success with a non-null f01 in the first
 * data entry of the first response sets confirmed. A null list, a missing entry or a null f01 sets
 * not-confirmed and copies the response code and message into vexkError. A DataState.Error also
 * sets not-confirmed but stores the exception instead.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class RequestAuthorizationCodeCollector(private val viewModel: VNDViewModel): FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when(value) {
            is DataState.Success -> {
                if (value.data is UserFillerModelResponse) {
                    value.data.svcRspnList?.let {
                        // Only the first entry of the first list is checked. An empty list
                        // takes the not-confirmed path.
                        val result = it.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                        if(result != null) {
                            // Each branch writes both flags with opposite values, so after any
                            // emission exactly one of them is true.
                            viewModel.confirmedRequestCode.value = true
                            viewModel.notConfirmedRequestCode.value = false
                        } else {
                            viewModel.confirmedRequestCode.value = false
                            viewModel.notConfirmedRequestCode.value = true
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    } ?: run {
                        viewModel.confirmedRequestCode.value = false
                        viewModel.notConfirmedRequestCode.value = true
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                    }
                }
            }
            is DataState.Error -> {
                viewModel.confirmedRequestCode.value = false
                viewModel.notConfirmedRequestCode.value = true
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
