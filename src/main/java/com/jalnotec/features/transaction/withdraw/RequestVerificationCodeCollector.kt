/*
 * Processes the result of a verification-code request, and uses the channel type given at
 * construction to decide whether to touch the withdrawal view model's confirmation flags. The
 * outcome test matches the authorization-code collector: a non-null f01 in the first data entry of
 * the first response unit is success, and anything else is failure. Flags change only when the
 * channel type, lowercased, is "e"; for "o" or any other value they keep their previous state.
 * Failures load vexkError whatever the channel type, from the response code and message or from
 * the exception.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class RequestVerificationCodeCollector (
    private val verifyChannelType: String,
    private val viewModel: WithdrawalDetailViewModel,
) : FlowCollector<DataState<UserFillerModelResponse>> {

    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when (value) {
            is DataState.Success -> {

                if (value.data is UserFillerModelResponse) {
                    val response = value.data

                    if (response.svcRspnList != null) {
                        if (response.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {

                            // Lowercasing makes "E" and "e" select the same branch, but the match
                            // is exact, so a longer value such as "ex" matches neither case.
                            when(verifyChannelType.lowercase()) {
                                "e" -> {
                                    viewModel.confirmedRequestOrProcessWithdraw.value = true
                                    viewModel.notConfirmedRequestOrProcessWithdraw.value = false
                                }
                                "o" -> {
                                }
                            }

                        } else {
                            // The error set after this switch runs for every channel type, so the
                            // error is recorded even when the flags are left unchanged.
                            when(verifyChannelType.lowercase()) {
                                "e" -> {
                                    viewModel.confirmedRequestOrProcessWithdraw.value = false
                                    viewModel.notConfirmedRequestOrProcessWithdraw.value = true
                                }
                                "o" -> {
                                }
                            }

                            (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                        }

                    } else {
                        when(verifyChannelType.lowercase()) {
                            "e" -> {
                                viewModel.confirmedRequestOrProcessWithdraw.value = false
                                viewModel.notConfirmedRequestOrProcessWithdraw.value = true
                            }
                            "o" -> {
                            }
                        }

                        (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> {
                when(verifyChannelType.lowercase()) {
                    "e" -> {
                        viewModel.confirmedRequestOrProcessWithdraw.value = false
                        viewModel.notConfirmedRequestOrProcessWithdraw.value = true
                    }
                    "o" -> {
                    }
                }

                (viewModel.vexkError.value as VexkError)!!.setException(value.exception)
            }
        }
    }
}
