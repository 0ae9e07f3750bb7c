/*
 * Applies the result of an email-code check to VNDViewModel. When a Success carries a first
 * service-response row with f01, the verfyNo given at construction becomes verifiedEmailCode and
 * confirmedVerifiedEmailCode is raised. A null list, a missing row or a null f01 empties
 * verifiedEmailCode, raises notConfirmedVerifiedEmailCode and records the failure in the VexkError
 * held by vexkError. An Error does the same, with its exception recorded instead.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CheckAuthorizationCodeCollector(
    private val viewModel: VNDViewModel,
    private val verfyNo: String,
) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        if (value is DataState.Success) {
            if (value.data is UserFillerModelResponse) {
                // apply runs even when svcRspnList is null, so the block tests this for null
                // itself and gives a null list the same handling as a missing row.
                value.data.svcRspnList.apply {
                    Timber.tag("Vexk").e("check Email Code response - $this")
                    if (this != null) {
                        firstOrNull()?.svcRspnData?.firstOrNull()?.f01?.let {
                            viewModel.verifiedEmailCode.value = verfyNo
                            viewModel.confirmedVerifiedEmailCode.value = true
                            viewModel.notConfirmedVerifiedEmailCode.value = false
                        } ?: run {
                            viewModel.verifiedEmailCode.value = ""
                            viewModel.confirmedVerifiedEmailCode.value = false
                            viewModel.notConfirmedVerifiedEmailCode.value = true

                            (viewModel.vexkError.value as VexkError).set(
                                value.data.apiRspnCd,
                                value.data.apiRspnMsg,
                            )
                        }
                    } else {
                        viewModel.verifiedEmailCode.value = ""
                        viewModel.confirmedVerifiedEmailCode.value = false
                        viewModel.notConfirmedVerifiedEmailCode.value = true

                        (viewModel.vexkError.value as VexkError).set(
                            value.data.apiRspnCd,
                            value.data.apiRspnMsg,
                        )
                    }
                }
            }
        } else if (value is DataState.Error) {
            // Unlike the deposit and withdrawal collectors, an Error here also resets the
            // verification state, so an earlier confirmed code is not kept after a failed check.
            viewModel.verifiedEmailCode.value = ""
            viewModel.confirmedVerifiedEmailCode.value = false
            viewModel.notConfirmedVerifiedEmailCode.value = true

            (viewModel.vexkError.value as VexkError).setException(value.exception)
        }
    }
}
