/*
 * Handles the result of an authorization-code request for the withdrawal screen by turning each
 * DataState into paired flag updates on WithdrawalDetailViewModel. A success sets
 * confirmedRequestOrProcessWithdraw true and notConfirmedRequestOrProcessWithdraw false. A missing
 * list, a missing entry or an error flips both flags the other way. It also loads the view model's
 * shared vexkError, from the response code and message or from the exception.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RequestAuthorizationCodeCollector (
    private val viewModel: WithdrawalDetailViewModel,
) : FlowCollector<DataState<UserFillerModelResponse>> {

    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when (value) {
            is DataState.Success -> {

                if (value.data is UserFillerModelResponse) {
                    val response = value.data

                    if (response.svcRspnList != null) {
                        // Success requires a non-null f01 in the first data entry of the first
                        // response unit. An empty list counts as a missing f01.
                        if (response.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                            // The check above proves that the outer list and its first data list
                            // are both non-null and non-empty, so neither first() call can throw
                            // here.
                            val svcRspnData = response.svcRspnList.first().svcRspnData?.first()
                            Timber.tag("Vexk").e("request Email: OK - $svcRspnData")

                            viewModel.confirmedRequestOrProcessWithdraw.value = true
                            viewModel.notConfirmedRequestOrProcessWithdraw.value = false

                        } else {
                            viewModel.confirmedRequestOrProcessWithdraw.value = false
                            viewModel.notConfirmedRequestOrProcessWithdraw.value = true

                            (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                        }

                    } else {
                        viewModel.confirmedRequestOrProcessWithdraw.value = false
                        viewModel.notConfirmedRequestOrProcessWithdraw.value = true

                        (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> {
                viewModel.confirmedRequestOrProcessWithdraw.value = false
                viewModel.notConfirmedRequestOrProcessWithdraw.value = true

                (viewModel.vexkError.value as VexkError)!!.setException(value.exception)
            }
        }
    }
}
