/*
 * Checks a withdrawal bank account and, on success, stores both the bank and the returned account
 * data on VNDViewModel. Every emission first clears verifiedWithdrawBankAccount and
 * selectedBankModel, so a failed check leaves neither of them set. A success with a first data
 * entry selects the bank passed in, calls viewWithdrawVndBankAccount and then stores that entry. A
 * missing entry sets the verified and not-verified flags to false and true and records the error.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VerifyWithdrawVndBankAccountCollector(private val viewModel: VNDViewModel, private val bank: BankModel): FlowCollector<DataState<WithdrawBankAccountModelResponse>> {
    override suspend fun emit(value: DataState<WithdrawBankAccountModelResponse>) {
        viewModel.verifiedWithdrawBankAccount.value = null
        viewModel.selectedBankModel.value = null
        when(value) {
            is DataState.Success -> {
                if (value.data is WithdrawBankAccountModelResponse) {
                    Timber.tag("Vexk").e("VND 은행계좌검증: " + value.data.svcRspnList)
                    value.data.svcRspnList?.let {
                        // The whole first data entry is kept, not just f01, and it only has to be
                        // non-null.
                        val checkBankAccountNumber = it.firstOrNull()?.svcRspnData?.firstOrNull()
                        if(checkBankAccountNumber != null) {
                            viewModel.selectedBankModel.value = bank
                            // The account entry is stored only after this call returns, so while
                            // it runs verifiedWithdrawBankAccount is still null from the reset
                            // above.
                            viewModel.viewWithdrawVndBankAccount()
                            viewModel.verifiedWithdrawBankAccount.value = checkBankAccountNumber
                        } else {
                            // On success these two flags are left as they were; only the failure
                            // paths write them.
                            viewModel.isVerifiedWithdrawBankAccount.value = false
                            viewModel.isNotVerifiedWithdrawBankAccount.value = true
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    } ?: run {
                        viewModel.isVerifiedWithdrawBankAccount.value = false
                        viewModel.isNotVerifiedWithdrawBankAccount.value = true
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                    }
                }
            }
            is DataState.Error -> {
                // Only the exception is recorded here and the flags are untouched, though the
                // account and bank were already cleared above.
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
