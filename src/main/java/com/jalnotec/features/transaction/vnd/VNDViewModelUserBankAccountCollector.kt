package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Caller: VNDViewModel.viewVndBankAccountForUser (FlowCollector for the user bank account flow)
 * What: Collects Flow<DataState<WithdrawBankAccountModelResponse>> and updates
 *       the user's VND bank account state.
 * -----------------------------------------------------------------------------
 * - Always resets userBankAccount.value = null first
 * - On Success:
 *   - If svcRspnList != null, reads svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
 *       - If not null: sets userBankAccount.value = item
 *       - If null: sets vexkError from response (apiRspnCd, apiRspnMsg)
 *   - If svcRspnList == null: sets vexkError from response (apiRspnCd, apiRspnMsg)
 * - On Error:
 *   - Sets vexkError.value.exception = data.exception
 */
internal class VNDViewModelUserBankAccountCollector(
    private val viewModel: VNDViewModel,
) : FlowCollector<DataState<WithdrawBankAccountModelResponse>> {

    override suspend fun emit(state: DataState<WithdrawBankAccountModelResponse>) {
        // Cleared before branching, so a failed or empty response never leaves an account from an
        // earlier emission visible.
        viewModel.userBankAccount.value = null
        when (state) {
            is DataState.Success<WithdrawBankAccountModelResponse> -> {
                val data = state.data
                if (data is WithdrawBankAccountModelResponse) {
                    val userBankAccountResponse = data
                    val accountList = userBankAccountResponse.svcRspnList
                    Timber.tag("Vexk").e("유저 VND 은행 계좌: $accountList")
                    if (accountList != null) {
                        // Only the first item's first svcRspnData entry is read; any further items
                        // or entries are ignored.
                        val userAccount = accountList.firstOrNull()?.svcRspnData?.firstOrNull()
                        if (userAccount != null) {
                            Timber.tag("Vexk").e("유저 VND 은행 계좌 NOT NULL")
                            // Set only on this path; every other path leaves userBankAccount null
                            // from the reset above.
                            viewModel.userBankAccount.value = userAccount
                        } else {
                            // Both the null-entry and null-list branches report the response's own
                            // code and message through the shared vexkError, not an exception.
                            Timber.tag("Vexk").e("유저 VND 은행 계좌 NULL")
                            (viewModel.vexkError.value as VexkError).set(
                                apiResponse = data.apiRspnCd,
                                errorMsg = data.apiRspnMsg,
                            )
                        }
                    } else {
                        (viewModel.vexkError.value as VexkError).set(
                            apiResponse = data.apiRspnCd,
                            errorMsg = data.apiRspnMsg,
                        )
                    }
                }
            }
            is DataState.Error -> {
                (viewModel.vexkError.value as VexkError).exception =
                    (state as DataState.Error).exception
            }
        }
    }
}
