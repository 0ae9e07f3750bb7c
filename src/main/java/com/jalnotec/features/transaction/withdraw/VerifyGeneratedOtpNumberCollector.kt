/*
 * Handles the OTP verification result and, when the OTP is accepted, starts the actual withdrawal.
 * On a non-null f01 it passes the withdrawal parameters already held by the view model, the
 * verified email code and the constructor's otpPassword to setInputParametersForWithdraw. It then
 * reads back inputParamWithdraw and passes its fields f03 through f10 to withdrawalCoinByInOut.
 * Any failure on the way marks isEndedProcessVerifyCodeAndWithdraw true and fills vexkError. The
 * order matters: the parameters must be set before inputParamWithdraw is read, because the
 * withdrawal call takes its arguments from that value and not from the param fields.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipWalletWithdraw
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VerifyGeneratedOtpNumberCollector (
    private val viewModel: WithdrawalDetailViewModel,
    private val otpPassword: String,
) : FlowCollector<DataState<UserFillerModelResponse>> {

    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when (value) {
            is DataState.Success -> {

                if (value.data is UserFillerModelResponse) {
                    val response = value.data

                    Timber.tag("Vexk").e("check OTP Code response - ${response.svcRspnList}")
                    if (response.svcRspnList != null) {
                        if (response.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {

                            viewModel.setInputParametersForWithdraw(
                                viewModel.paramCoinCode.value, viewModel.paramInstCode.value, viewModel.paramSendAmount.value,
                                viewModel.paramWalletAddress.value, viewModel.paramTxTagMemo.value, viewModel.paramChannelType.value,
                                viewModel.verifiedEmailCode.value, otpPassword
                            )

                            // A null here, right after the parameters were set, is handled like a
                            // rejected OTP. The process is ended and the response's code and
                            // message are reported, even though the OTP check itself passed.
                            if (viewModel.inputParamWithdraw.value != null) {
                                val param = viewModel.inputParamWithdraw.value as ipWalletWithdraw
                                viewModel.withdrawalCoinByInOut(
                                    param.f03, param.f04, param.f05, param.f06,
                                    param.f07, param.f08, param.f09, param.f10
                                )
                            } else {
                                viewModel.isEndedProcessVerifyCodeAndWithdraw.value = true

                                (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                            }

                        } else {
                            viewModel.isEndedProcessVerifyCodeAndWithdraw.value = true

                            (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                        }

                    } else {
                        viewModel.isEndedProcessVerifyCodeAndWithdraw.value = true

                        (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> {
                viewModel.isEndedProcessVerifyCodeAndWithdraw.value = true

                (viewModel.vexkError.value as VexkError)!!.setException(value.exception)
            }
        }
    }
}
