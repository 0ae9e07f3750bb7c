/*
 * Loads a coin's withdrawal information into walletInfoByWithdraw and, when f05 is present,
 * recomputes the available amount. It takes the first svcRspnData item of the first svcRspnList
 * entry. If either list is null or empty, the server's apiRspnCd and apiRspnMsg are recorded and
 * the stored info is not replaced. On DataState.Error the exception is recorded instead.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class InformationWithdrawalCoinCollector(
    private val viewModel: WithdrawalDetailViewModel
) : FlowCollector<DataState<WalletWithdrawInformationModelResponse>>
{
    override suspend fun emit(state: DataState<WalletWithdrawInformationModelResponse>)
    {
        when (state) {
            is DataState.Success<WalletWithdrawInformationModelResponse> -> run {
                state.data?.let {// Make sure the returned response is WalletWithdrawInformationModelResponse
                    val responseListModel = it.svcRspnList
                    if (responseListModel != null) {
                        when (val resEl =
                            responseListModel.firstOrNull()?.svcRspnData?.firstOrNull()) {
                            null -> {
                                viewModel.vexkError.value.set(it.apiRspnCd, it.apiRspnMsg)
                            }
                            else -> {
                                Timber.tag("Vexk").e("information WithdrawalCoin: $resEl")
                                // The item is stored first, and the check below reads it back from
                                // the view model rather than from resEl.
                                viewModel.walletInfoByWithdraw.value = resEl
                                viewModel.walletInfoByWithdraw.value?.let{ walletInfo ->
                                    if(walletInfo.f05 != null){
                                        viewModel.calculateAvailableAmountByChangeFee()
                                    }
                                }
                            }
                        }
                    } else {
                        viewModel.vexkError.value.set(it.apiRspnCd, it.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> run {
                viewModel.vexkError.value.setException(state.exception)
            }

            else -> {}
        }
    }
}
