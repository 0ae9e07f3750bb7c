package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Caller: VNDViewModel.viewWithdrawVndBankAccount (FlowCollector for the withdraw bank account flow)
 * What: Collects Flow<DataState<WithdrawBankAccountModelResponse>> and updates
 *       withdrawal verification state for maxWithdrawAmount / isVerified* flags.
 * -----------------------------------------------------------------------------
 * - Always resets infoBankAccountByWithdraw.value = null first
 * - On Success:
 *   - If svcRspnList != null, reads svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
 *       - If not null:
 *           - Sets infoBankAccountByWithdraw.value = item
 *           - Sets maxWithdrawAmount.value = item.f01 as Long
 *           - Sets isVerifiedWithdrawBankAccount.value = true
 *           - Sets isNotVerifiedWithdrawBankAccount.value = false
 *       - If null:
 *           - Sets isVerifiedWithdrawBankAccount.value = false
 *           - Sets isNotVerifiedWithdrawBankAccount.value = true
 *           - Sets vexkError from response (apiRspnCd, apiRspnMsg)
 *   - If svcRspnList == null: same as the null case above
 * - On Error:
 *   - Sets isVerifiedWithdrawBankAccount.value = false
 *   - Sets isNotVerifiedWithdrawBankAccount.value = true
 *   - Sets vexkError.value.exception = data.exception
 */
internal class VNDViewModelWithdrawBankAccountCollector(
    private val viewModel: VNDViewModel,
) : FlowCollector<DataState<WithdrawBankAccountModelResponse>> {

    override suspend fun emit(state: DataState<WithdrawBankAccountModelResponse>) {
        // Cleared first so each emission decides the account afresh; every failing branch leaves
        // it null.
        viewModel.infoBankAccountByWithdraw.value = null
        when (state) {
            is DataState.Success<WithdrawBankAccountModelResponse> -> {
                val data = state.data
                if (data is WithdrawBankAccountModelResponse) {
                    val bankAccountResponse = data
                    val accountList = bankAccountResponse.svcRspnList
                    Timber.tag("Vexk").e("VND 은행계좌 정보: $accountList")
                    if (accountList != null) {
                        // As in the user collector, only the first entry of the first item counts.
                        val title = accountList.firstOrNull()?.svcRspnData?.firstOrNull()
                        if (title != null) {
                            viewModel.infoBankAccountByWithdraw.value = title
                            // maxWithdrawAmount is written only here, from f01 as a Long; failing
                            // branches keep whatever value it held before.
                            viewModel.maxWithdrawAmount.value = title.f01.toLong()
                            // The two verification flags are always written as opposites, so
                            // observers of either one see the same result.
                            viewModel.isVerifiedWithdrawBankAccount.value = true
                            viewModel.isNotVerifiedWithdrawBankAccount.value = false
                        } else {
                            // Missing account data counts as unverified and also reports the
                            // response code and message.
                            viewModel.isVerifiedWithdrawBankAccount.value = false
                            viewModel.isNotVerifiedWithdrawBankAccount.value = true
                            (viewModel.vexkError.value as VexkError).set(
                                apiResponse = data.apiRspnCd,
                                errorMsg = data.apiRspnMsg,
                            )
                        }
                    } else {
                        // A null list is handled exactly like a null entry.
                        viewModel.isVerifiedWithdrawBankAccount.value = false
                        viewModel.isNotVerifiedWithdrawBankAccount.value = true
                        (viewModel.vexkError.value as VexkError).set(
                            apiResponse = data.apiRspnCd,
                            errorMsg = data.apiRspnMsg,
                        )
                    }
                }
            }
            is DataState.Error -> {
                // A network error also marks the account unverified, but sets only the exception,
                // not a code or message.
                viewModel.isVerifiedWithdrawBankAccount.value = false
                viewModel.isNotVerifiedWithdrawBankAccount.value = true
                (viewModel.vexkError.value as VexkError).exception =
                    (state as DataState.Error).exception
            }
        }
    }
}
