/*
 * Reads the user's preference rows, then sets stateOtpForWithdraw in VNDViewModel and persists it
 * through VexkApplication. Every data row of every service response is scanned. A row whose f01 is
 * "03" sets the state from f02 and saves it as "y" or "n", and rows with other f01 values are
 * skipped. When the list is null, or a response's data is null, the state falls back to
 * VexkApplication.isOtpWithdrawal(). An Error only records its exception.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.VexkApplication
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CheckPreferenceInformationCollector(
    private val viewModel: VNDViewModel,
) : FlowCollector<DataState<UserCheckInfoModelResponse>> {
    override suspend fun emit(value: DataState<UserCheckInfoModelResponse>) {
        if (value is DataState.Success) {
            if (value.data is UserCheckInfoModelResponse) {
                value.data.svcRspnList?.let {
                    it.forEach { s ->
                        s.svcRspnData?.forEach { data ->
                            Timber.tag("Vexk").e("check Preference: $data")
                            when (data.f01) {
                                // "03" is the OTP-for-withdrawal preference
                                "03" -> {
                                    // The comparison ignores case, so an f02 of "Y" or "y" gives
                                    // true and anything else gives false. With several "03" rows,
                                    // the last one wins.
                                    viewModel.stateOtpForWithdraw.value =
                                        data.f02.lowercase() == "y"

                                    // The saved flag is derived from the state just set, so the
                                    // stored copy and stateOtpForWithdraw agree.
                                    VexkApplication.saveOtpWithdrawal(
                                        if (viewModel.stateOtpForWithdraw.value as Boolean) "y" else "n",
                                    )
                                }
                            }
                        } ?: run {
                            viewModel.stateOtpForWithdraw.value =
                                VexkApplication.isOtpWithdrawal()
                        }
                    }
                } ?: run {
                    viewModel.stateOtpForWithdraw.value =
                        VexkApplication.isOtpWithdrawal()
                }
            }
        } else if (value is DataState.Error) {
            (viewModel.vexkError.value as VexkError).setException(value.exception)
        }
    }
}
