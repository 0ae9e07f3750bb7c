/*
 * Collects the result of a deposit-cancel request into HistoryViewModel. Every emission first
 * clears depositVndInfo and lowers completedCancelDepositVnd. The flag is raised again only when
 * the first service response has a non-null first row. Any other success shape copies the server's
 * apiRspnCd and apiRspnMsg into responseCode and responseMessage. An error stores the fixed code
 * 999990 with the exception message.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CancelDepositVndCollector(
    private val viewModel: HistoryViewModel
) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        // This reset runs for every emission, including those that fall into the empty else
        // branch.
        viewModel.depositVndInfo.value = null
        viewModel.completedCancelDepositVnd.value = false
        when (value) {
            is DataState.Success -> {
                if(value.data is UserFillerModelResponse) {
                    value.data.svcRspnList?.let { svcRspns ->
                        svcRspns.firstOrNull()?.svcRspnData?.takeIf { it.isNotEmpty() }?.let {
                            // A non-empty list whose first row is null sets neither the flag nor a
                            // response code.
                            if(it.first() != null)
                                viewModel.completedCancelDepositVnd.value = true
                        } ?: run {
                            viewModel.responseCode.value = value.data.apiRspnCd
                            viewModel.responseMessage.value = value.data.apiRspnMsg
                        }
                    } ?: run {
                        viewModel.responseCode.value = value.data.apiRspnCd
                        viewModel.responseMessage.value = value.data.apiRspnMsg
                    }
                }
            }
            is DataState.Error -> {
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = value.exception.message.toString()
            }
            else -> {

            }
        }
    }
}
