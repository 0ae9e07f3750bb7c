/*
 * Handles the result of a verification-code check for either email or OTP, picked by
 * verifyChannelType "e" or "o" compared case-insensitively. For OTP it also starts the withdrawal.
 * The check passes when f01 is present in the first svcRspnData item of the first svcRspnList
 * entry. For email, a pass stores verifyNo and sets the confirmed flags, and a failure clears
 * them. For OTP, a pass rebuilds inputParamWithdraw and calls withdrawalCoinByInOut, and a failure
 * sets the holder returned by isEndedProcessVerifyCodeAndWithdraw to true. The OTP branch reads
 * verifiedEmailCode, so a code confirmed earlier through the "e" path is forwarded with the
 * withdrawal.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * For a channel type other than "e" or "o", a pass changes nothing, and a failure only records the
 * error.
 */
class CheckVerificationCodeCollector(
    private val verifyChannelType: String,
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
                    if(responseListModel != null) {
                        // Only the presence of f01 is tested, not its value.
                        when(responseListModel.firstOrNull()?.svcRspnData?.firstOrNull()?.f01)
                        {
                            null -> {
                                // The server's code and message are recorded before the
                                // channel-specific reset, whichever channel is used.
                                viewModel.vexkError.value.set(it.apiRspnCd, it.apiRspnMsg)
                                when (verifyChannelType.lowercase()) {
                                    "e" -> {
                                        viewModel.verifiedEmailCode.value = ""
                                        viewModel.confirmedVerifiedEmailCode.value = false
                                        viewModel.notConfirmedVerifiedEmailCode.value = true
                                    }
                                    "o" -> {
                                        // Ends the OTP attempt without calling
                                        // withdrawalCoinByInOut.
                                        // isEndedProcessVerifyCodeAndWithdraw is a function, and
                                        // the value is set on the holder it returns.
                                        viewModel.isEndedProcessVerifyCodeAndWithdraw().value = true
                                    }
                                }
                            }
                            else -> {
                                when (verifyChannelType.lowercase()) {
                                    "e" -> {
                                        viewModel.verifiedEmailCode.value = verifyNo
                                        viewModel.confirmedVerifiedEmailCode.value = true
                                        viewModel.notConfirmedVerifiedEmailCode.value = false
                                    }
                                    "o" -> {
                                        // The withdrawal input is rebuilt from the param* values
                                        // held in the view model. The confirmed verifiedEmailCode
                                        // and this collector's verifyNo are passed as the last two
                                        // arguments.
                                        viewModel.setInputParametersForWithdraw(
                                            viewModel.paramCoinCode.value,
                                            viewModel.paramInstCode.value,
                                            viewModel.paramSendAmount.value,
                                            viewModel.paramWalletAddress.value,
                                            viewModel.paramTxTagMemo.value,
                                            viewModel.paramChannelType.value,
                                            viewModel.verifiedEmailCode.value,
                                            verifyNo
                                        )
                                        // The withdrawal runs only when inputParamWithdraw is
                                        // non-null after the rebuild, and its fields f03 through
                                        // f10 are passed in that order.
                                        viewModel.inputParamWithdraw.value?.let { _ ->
                                            viewModel.withdrawalCoinByInOut(
                                                viewModel.inputParamWithdraw.value!!.f03,
                                                viewModel.inputParamWithdraw.value!!.f04,
                                                viewModel.inputParamWithdraw.value!!.f05,
                                                viewModel.inputParamWithdraw.value!!.f06,
                                                viewModel.inputParamWithdraw.value!!.f07,
                                                viewModel.inputParamWithdraw.value!!.f08,
                                                viewModel.inputParamWithdraw.value!!.f09,
                                                viewModel.inputParamWithdraw.value!!.f10
                                            )
                                        }
                                    }
                                }
                            }

                        }
                    }
                    else {
                        // A null svcRspnList is handled exactly like a missing f01: error first,
                        // then the same per-channel failure handling.
                        viewModel.vexkError.value.set(it.apiRspnCd, it.apiRspnMsg)
                        when (verifyChannelType.lowercase()) {
                            "e" -> {
                                viewModel.verifiedEmailCode.value = ""
                                viewModel.confirmedVerifiedEmailCode.value = false
                                viewModel.notConfirmedVerifiedEmailCode.value = true
                            }
                            "o" -> {
                                viewModel.isEndedProcessVerifyCodeAndWithdraw().value = true
                            }
                        }
                    }

                }
            }

            is DataState.Error -> run {
                // A DataState.Error records the exception, then applies the same failure handling
                // as a failed check.
                viewModel.vexkError.value.setException(state.exception)
                when (verifyChannelType.lowercase()) {
                    "e" -> {
                        viewModel.verifiedEmailCode.value = ""
                        viewModel.confirmedVerifiedEmailCode.value = false
                        viewModel.notConfirmedVerifiedEmailCode.value = true
                    }
                    "o" -> {
                        viewModel.isEndedProcessVerifyCodeAndWithdraw().value = true
                    }
                }
            }

            else -> {}
        }
    }
}
