/*
 * Turns each result of a coin withdrawal request into view model state. A success that carries at
 * least one data entry marks the withdrawal completed. A success with no entry stores the response
 * code and message as an error. A failure stores its exception. Either way, the
 * verify-and-withdraw process flag is set to true.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WithdrawalDetailCoinWithdrawCollector constructor(private val viewModel: WithdrawalDetailViewModel) :
    FlowCollector<DataState<WalletOneOutModelResponse>> {
    /**
     * Loading and other states fall to the empty branch and change nothing. A success whose data
     * is not a WalletOneOutModelResponse also changes nothing.
     */
    override suspend fun emit(value: DataState<WalletOneOutModelResponse>) {
        when (value) {
            is DataState.Success -> {
                (value.data as? WalletOneOutModelResponse)?.apply {
                    // firstOrNull() yields null on an empty list, so a null or empty
                    // list or data reaches the error branch below.
                    val model = svcRspnList?.firstOrNull()?.svcRspnData?.firstOrNull()
                    when {
                        model != null -> {
                            // set view complete withdrawal
                            viewModel.isEndedProcessVerifyCodeAndWithdraw().value = true
                            Timber.tag("Vexk").e("withdrawalCoinByInOut: $model")
                            viewModel.completedWithdrawal.value = true

                        }
                        else -> {
                            // In case there are errors
                            viewModel.isEndedProcessVerifyCodeAndWithdraw().value = true
                            viewModel.completedWithdrawal.value = false
                            // apiRspnCd and apiRspnMsg come from the response, which is the
                            // receiver of apply.
                            viewModel.vexkError.value.set(apiRspnCd, apiRspnMsg)
                        }
                    }
                }
            }
            is DataState.Error -> {
                // Unlike the empty-success branch, this leaves completedWithdrawal at whatever
                // value it already held.
                viewModel.isEndedProcessVerifyCodeAndWithdraw().value = true
                viewModel.vexkError.value.setException(value.exception)
            }
            else -> {
            }
        }
    }

}
