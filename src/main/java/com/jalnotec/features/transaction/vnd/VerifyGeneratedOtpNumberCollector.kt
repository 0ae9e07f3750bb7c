/*
 * Checks the result of an OTP verification and, if it passes, starts the VND withdrawal on the
 * view model. A non-null f01 in the first data entry of the first response counts as a pass. In
 * that case it calls applicationWithdrawVnd with the current withdrawAmount, "VND", "Y", the
 * verified email code and the OTP given to the constructor. Any other outcome sets
 * notConfirmedWithdrawVndInfo and records the response code and message, or the exception, in
 * vexkError.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VerifyGeneratedOtpNumberCollector(private val viewModel: VNDViewModel, private val otpPassword: String): FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when(value) {
            is DataState.Success -> {
                if (value.data is UserFillerModelResponse) {
                    val result = value.data.svcRspnList
                    // Logs the raw list before any check, so a null list is logged as well.
                    Timber.tag("Vexk").e("check OTP Code response - $result")
                    value.data.svcRspnList?.let {
                        val checkOTPCodeResult = it.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                        if(checkOTPCodeResult != null) {
                            // withdrawAmount and verifiedEmailCode are read at the moment the OTP
                            // passes, so they must already hold the values for this withdrawal.
                            viewModel.applicationWithdrawVnd(viewModel.withdrawAmount.value, "VND", "Y", viewModel.verifiedEmailCode.value, otpPassword)
                        } else {
                            viewModel.notConfirmedWithdrawVndInfo.value = true
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    } ?: run {
                        viewModel.notConfirmedWithdrawVndInfo.value = true
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                    }
                }
            }
            is DataState.Error -> {
                viewModel.notConfirmedWithdrawVndInfo.value = true
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
