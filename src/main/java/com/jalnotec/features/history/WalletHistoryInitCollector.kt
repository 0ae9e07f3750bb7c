/*
 * Handles the first page of wallet deposit or withdrawal history by flattening every svcRspnData
 * chunk into walletHistorys. The full, unfiltered list goes to the deposit setter when typeIO is
 * "1" or to the withdrawal setter when it is "2", each called with one argument. Along the way,
 * requestPageNumber and currentLastQueryKey follow the last entry and the last row read. Unlike
 * the reload and filter collectors, it never sets loadCompleted.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdrawResponse
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraws
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WalletHistoryInitCollector (
    private val viewModel: HistoryViewModel,
    private val typeIO: String
) : FlowCollector<DataState<HistoryWalletDepositWithdrawResponse>> {

    override suspend fun emit(result: DataState<HistoryWalletDepositWithdrawResponse>) {
        when (result) {
            is DataState.Success -> {
                viewModel.walletHistorys.value = null
                val walletHistories = ArrayList<HistoryWalletDepositWithdraw>()

                if (result.data is HistoryWalletDepositWithdrawResponse) {

                    val svcRspnList = result.data.svcRspnList
                    // Logs the raw response list, including a null list, at error level before it
                    // is unpacked.
                    Timber.tag("Vexk").e("deposit history : $svcRspnList")
                    // If svcRspnList is null, the elvis branch copies the API code and message,
                    // and walletHistorys is still republished as an empty Success.
                    svcRspnList?.forEach { walletHistory ->

                        viewModel.requestPageNumber.value = walletHistory.svcNextPageSn
                        walletHistory.svcRspnData?.let { data ->
                            walletHistories.addAll(data)
                            walletHistories.lastOrNull()?.let { viewModel.currentLastQueryKey.value = it.f01 }
                        }
                    } ?: run {
                        viewModel.responseCode.value = result.data.apiRspnCd
                        viewModel.responseMessage.value = result.data.apiRspnMsg
                    }

                }
                viewModel.walletHistorys.value = DataState.Success(
                    HistoryWalletDepositWithdraws(walletHistories)
                )

                // Any typeIO other than "1" or "2" publishes to neither list, although
                // walletHistorys has already been updated.
                when(typeIO){
                    "1"->{if (viewModel.walletHistorys.value != null) {
                        viewModel.setWalletDepositHistory((viewModel.walletHistorys.value as DataState.Success<HistoryWalletDepositWithdraws>).data.walletHistorys) }}
                    "2"->{if (viewModel.walletHistorys.value != null) { viewModel.setWalletWithdrawHistory((viewModel.walletHistorys.value as DataState.Success<HistoryWalletDepositWithdraws>).data.walletHistorys) }}
                }
            }
            is DataState.Error -> {
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = result.exception.message.toString()
            }

            else -> {}
        }

    }

}
