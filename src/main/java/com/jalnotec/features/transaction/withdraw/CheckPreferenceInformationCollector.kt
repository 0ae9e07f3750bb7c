/*
 * Decides whether withdrawals need an OTP and keeps stateOtpForWithdraw in step with the value
 * saved through VexkApplication. It walks every svcRspnList entry and every svcRspnData item.
 * Items whose f01 is "03" set the flag from f02 and save it as "y" or "n". When the list, or an
 * entry's data, is null, the flag falls back to VexkApplication.isOtpWithdrawal. On
 * DataState.Error only the exception is recorded, and the flag is not changed.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.VexkApplication
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponseItem
import kotlinx.coroutines.flow.FlowCollector

class CheckPreferenceInformationCollector(
    private val viewModel: WithdrawalDetailViewModel
) : FlowCollector<DataState<UserCheckInfoModelResponse>>
{
    override suspend fun emit(state: DataState<UserCheckInfoModelResponse>)
    {
        when(state)
        {
            is DataState.Success<UserCheckInfoModelResponse> -> run {
                state.data?.let {// Make sure the returned response is UserCheckInfoModelResponse
                    val responseListModel: List<UserCheckInfoModelResponseItem>? = it.svcRspnList
                    when(responseListModel)
                    {
                        null -> {
                            // With no list to read, the flag takes whatever
                            // VexkApplication.isOtpWithdrawal returns.
                            viewModel.stateOtpForWithdraw.value = VexkApplication.isOtpWithdrawal()
                        }
                        else -> {
                            // Every entry is visited. If several items carry f01 "03", the last
                            // one processed decides the flag. An empty list leaves the flag
                            // unchanged.
                            responseListModel.forEach {list ->
                                when(val data = list.svcRspnData)
                                {
                                    null -> {
                                        viewModel.stateOtpForWithdraw.value = VexkApplication.isOtpWithdrawal()
                                    }
                                    else -> {
                                        data.forEach { model ->
                                            if(model.f01 == "03") {
                                                // The comparison ignores case, so "Y" and "y" give
                                                // true and any other value gives false.
                                                viewModel.stateOtpForWithdraw.value = model.f02.lowercase() == "y"
                                                // The save comes after the flag is set, so the
                                                // stored text mirrors it. For example, f02 "Y" sets
                                                // the flag true and saves "y".
                                                VexkApplication.saveOtpWithdrawal(
                                                    if (viewModel.stateOtpForWithdraw.value) "y" else "n"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is DataState.Error -> run {
                viewModel.vexkError.value.setException(state.exception)
            }

            else -> {}
        }
    }
}
