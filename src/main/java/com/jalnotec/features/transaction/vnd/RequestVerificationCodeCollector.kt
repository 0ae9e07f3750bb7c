/*
 * Handles the result of a verification-code request, and the handling depends on the channel
 * letter passed in. Only channel "e" changes the confirmedRequestCode and notConfirmedRequestCode
 * flags. It sets them to true and false on a success with a non-null f01, and to false and true
 * otherwise. Channels "o" and "b", and any other value, leave both flags as they were. For every
 * channel, vexkError is filled whenever f01 is missing, the list is null or the flow emits
 * DataState.Error.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * verifyChannelType is lowercased at each check, so "E" and "e" select the same branch. A value
 * that matches no branch passes through every when without effect.
 */
class RequestVerificationCodeCollector(private val verifyChannelType: String, private val viewModel: VNDViewModel): FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when(value) {
            is DataState.Success -> {
                if (value.data is UserFillerModelResponse) {
                    value.data.svcRspnList?.let {
                        // An empty list gives no result, so the error is recorded below.
                        val result = it.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                        if(result != null) {
                            // With a non-null f01 no error is recorded, whatever the channel.
                            when (verifyChannelType.lowercase()) {
                                "o" -> {

                                }
                                "e" -> {
                                    viewModel.confirmedRequestCode.value = true
                                    viewModel.notConfirmedRequestCode.value = false
                                }
                                "b" -> {}
                            }
                        } else {
                            when (verifyChannelType.lowercase()) {
                                "o" -> {}
                                "e" -> {
                                    viewModel.confirmedRequestCode.value = false
                                    viewModel.notConfirmedRequestCode.value = true
                                }
                                "b" -> {}
                            }
                            // Runs after the channel switch for every channel, so a failed
                            // response is reported even when no flag changes.
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    } ?: run {
                        when (verifyChannelType.lowercase()) {
                            "o" -> {

                            }
                            "e" -> {
                                viewModel.confirmedRequestCode.value = false
                                viewModel.notConfirmedRequestCode.value = true
                            }
                            "b" -> {}
                        }
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                    }
                }
            }
            is DataState.Error -> {
                // A DataState.Error follows the same channel rule for the flags as a failed
                // response, but stores the exception rather than a code and message.
                when (verifyChannelType.lowercase()) {
                    "o" -> {

                    }
                    "e" -> {
                        viewModel.confirmedRequestCode.value = false
                        viewModel.notConfirmedRequestCode.value = true
                    }
                    "b" -> {}
                }
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
