/*
 * Acts on the result of a verification-code check, branching on verfyChnlTp ("e" or "o", compared
 * in lower case) and on verfyCd. When a Success carries f01 in its first service-response row, the
 * code either goes straight on to viewModel.applicationDepositVnd or applicationWithdrawVnd with
 * the constructor values, or, for "e" without verfyCd "42", marks verifiedEmailCode as confirmed.
 * A missing list, row or f01 records the API response in vexkError. Both that case and an Error
 * then reset state per channel.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * All six values come from the caller and are only forwarded or compared; bankCd and otamOtpCnfYn
 * reach only the deposit request.
 */
internal class CheckVerificationCodeCollector(
    private val verfyChnlTp: String,
    private val verfyCd: String,
    private val viewModel: VNDViewModel,
    private val bankCd: String,
    private val otamOtpCnfYn: String,
    private val verfyNo: String,
) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        if (value is DataState.Success) {
            if (value.data is UserFillerModelResponse) {
                value.data.svcRspnList?.let {
                    it.firstOrNull()?.svcRspnData?.firstOrNull()?.f01?.let {
                        // A channel other than "e" or "o" matches neither branch and does nothing,
                        // even on success. For example, verfyChnlTp "O" with verfyCd "17"
                        // lowercases to "o", misses "42" and starts a withdrawal.
                        when (verfyChnlTp.lowercase()) {
                            "e" -> {
                                when (verfyCd) {
                                    "42" -> {
                                        // verfyCd "42" sends both channels to the same deposit
                                        // request, using depositAmount as it stands when this
                                        // result arrives.
                                        viewModel.applicationDepositVnd(
                                            viewModel.depositAmount.value,
                                            "VND",
                                            bankCd,
                                            otamOtpCnfYn,
                                            verfyNo,
                                        )
                                    }

                                    else -> {
                                        // This matches the success case of
                                        // CheckAuthorizationCodeCollector, so either collector can
                                        // supply the code that the withdrawal branch later reads.
                                        viewModel.verifiedEmailCode.value = verfyNo
                                        viewModel.confirmedVerifiedEmailCode.value = true
                                        viewModel.notConfirmedVerifiedEmailCode.value =
                                            false
                                    }
                                }
                            }

                            "o" -> {
                                when (verfyCd) {
                                    "42" -> {
                                        viewModel.applicationDepositVnd(
                                            viewModel.depositAmount.value,
                                            "VND",
                                            bankCd,
                                            otamOtpCnfYn,
                                            verfyNo,
                                        )
                                    }

                                    else -> {
                                        // This reads verifiedEmailCode, so an earlier "e" check
                                        // must have stored a code; after a failed check, that
                                        // field holds an empty string, which is what gets sent.
                                        viewModel.applicationWithdrawVnd(
                                            viewModel.withdrawAmount.value,
                                            "VND",
                                            "Y",
                                            viewModel.verifiedEmailCode.value,
                                            verfyNo,
                                        )
                                    }
                                }
                            }
                        }
                    } ?: run {
                        (viewModel.vexkError.value as VexkError).set(
                            value.data.apiRspnCd,
                            value.data.apiRspnMsg,
                        )

                        // Failure resets depend on the channel: "e" clears the email-code result,
                        // while "o" only raises notConfirmedWithdrawVndInfo and leaves
                        // confirmedWithdrawVndInfo unchanged.
                        when (verfyChnlTp.lowercase()) {
                            "e" -> {
                                viewModel.verifiedEmailCode.value = ""
                                viewModel.confirmedVerifiedEmailCode.value = false
                                viewModel.notConfirmedVerifiedEmailCode.value = true
                            }

                            "o" -> {
                                viewModel.notConfirmedWithdrawVndInfo.value = true
                            }
                        }
                    }
                } ?: kotlin.run {
                    (viewModel.vexkError.value as VexkError).set(
                        value.data.apiRspnCd,
                        value.data.apiRspnMsg,
                    )

                    // A null svcRspnList gets the same handling as a missing row.
                    when (verfyChnlTp.lowercase()) {
                        "e" -> {
                            viewModel.verifiedEmailCode.value = ""
                            viewModel.confirmedVerifiedEmailCode.value = false
                            viewModel.notConfirmedVerifiedEmailCode.value = true
                        }

                        "o" -> {
                            viewModel.notConfirmedWithdrawVndInfo.value = true
                        }
                    }
                }
            }
        } else if (value is DataState.Error) {
            (viewModel.vexkError.value as VexkError).setException(value.exception)

            // The exception is recorded first, then the same per-channel reset as for a rejected
            // check is applied.
            when (verfyChnlTp.lowercase()) {
                "e" -> {
                    viewModel.verifiedEmailCode.value = ""
                    viewModel.confirmedVerifiedEmailCode.value = false
                    viewModel.notConfirmedVerifiedEmailCode.value = true
                }

                "o" -> {
                    viewModel.notConfirmedWithdrawVndInfo.value = true
                }
            }
        }
    }
}
