/*
 * Copies the user's security-certification status into registeredOtp and registeredKyc on
 * WithdrawalDetailViewModel. It reads only the first svcRspnData item of the first svcRspnList
 * entry. Each flag is true only when its field equals "y" ignoring case. A null or empty list, or
 * null data, leaves both flags as they were and reports no error. On DataState.Error only the
 * exception is recorded.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponseItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CheckSecurityCertificationCollector(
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
                            // Do nothing
                        }
                        else -> {
                            // Entries after the first, and items after the first, are ignored.
                            when(val data = responseListModel.firstOrNull()?.svcRspnData)
                            {
                                null -> {
                                    // Do nothing
                                }
                                else -> {
                                    data.firstOrNull()?.let {resEl ->
                                        viewModel.registeredOtp.value = resEl.f01.lowercase() == "y"
                                        viewModel.registeredKyc.value = resEl.f02.lowercase() == "y"
                                        Timber.tag("Vexk").e("SecurityCertification: $resEl")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is DataState.Error -> run {
                // The flags are not reset here, so their earlier values stay in place.
                viewModel.vexkError.value.setException(state.exception)
            }

            else -> {}
        }
    }
}
