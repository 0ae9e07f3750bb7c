/*
 * Turns the result of an email verification-code check into the email state of
 * WithdrawalDetailViewModel. It sets verifiedEmailCode, confirmedVerifiedEmailCode and
 * notConfirmedVerifiedEmailCode together, and the two flags are written as opposites in every
 * branch. The check passes only when f01 is present in the first svcRspnData item of the first
 * svcRspnList entry. In that case verifyNo is stored as the verified code. Any other outcome
 * clears the code and records an error on vexkError.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * verifyNo is the code the user entered; it reaches the view model only when the check passes.
 */
class CheckAuthorizationCodeCollector(
    private val viewModel: WithdrawalDetailViewModel,
    private val verifyNo: String
) : FlowCollector<DataState<UserFillerModelResponse>>
{
    override suspend fun emit(state: DataState<UserFillerModelResponse>)
    {
        when(state)
        {
            is DataState.Success<UserFillerModelResponse> -> run {
                state.data?.let {// Make sure the returned response is UserFillerModelResponse
                    val responseListModel = it.svcRspnList
                    Timber.tag("Vexk").e("check Email Code response - $responseListModel")
                    if(responseListModel != null) {
                        // The value of f01 is never inspected, only whether it exists. An empty
                        // list at either level counts as a failed check, the same as a missing
                        // f01.
                        when(val f01 = responseListModel.firstOrNull()?.svcRspnData?.firstOrNull()?.f01)
                        {
                            null -> {
                                viewModel.verifiedEmailCode.value = ""
                                viewModel.confirmedVerifiedEmailCode.value = false
                                viewModel.notConfirmedVerifiedEmailCode.value = true

                                // The call itself succeeded here, so the server's apiRspnCd and
                                // apiRspnMsg are recorded instead of an exception.
                                viewModel.vexkError.value.set(it.apiRspnCd, it.apiRspnMsg)
                            }
                            else -> {
                                viewModel.verifiedEmailCode.value = verifyNo
                                viewModel.confirmedVerifiedEmailCode.value = true
                                viewModel.notConfirmedVerifiedEmailCode.value = false
                            }
                        }
                    }
                    else {
                        viewModel.verifiedEmailCode.value = ""
                        viewModel.confirmedVerifiedEmailCode.value = false
                        viewModel.notConfirmedVerifiedEmailCode.value = true

                        viewModel.vexkError.value.set(it.apiRspnCd, it.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> run {
                viewModel.verifiedEmailCode.value = ""
                viewModel.confirmedVerifiedEmailCode.value = false
                viewModel.notConfirmedVerifiedEmailCode.value = true

                // Any DataState other than Success or Error falls to the empty branch below and
                // leaves the email state untouched.
                viewModel.vexkError.value.setException(state.exception)
            }

            else -> {}
        }
    }
}
