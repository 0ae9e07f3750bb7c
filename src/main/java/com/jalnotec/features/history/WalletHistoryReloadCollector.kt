/*
 * Reloads wallet history for one direction and status by rebuilding walletHistorys from every
 * svcRspnData chunk. requestPageNumber and currentLastQueryKey are left at the last entry's and
 * last row's values. The rows are then filtered by status and published through the deposit or
 * withdrawal setter, with true as the second argument. typeIO selects the setter and typeStatus
 * the f06 code, both fixed for this collector. loadCompleted is set after any success; errors
 * write a fixed code and the exception message instead.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdrawResponse
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraws
import kotlinx.coroutines.flow.FlowCollector

class WalletHistoryReloadCollector (
    private val viewModel: HistoryViewModel,
    private val typeIO: String,
    private val typeStatus: Int
) : FlowCollector<DataState<HistoryWalletDepositWithdrawResponse>> {

    override suspend fun emit(result: DataState<HistoryWalletDepositWithdrawResponse>) {
        when (result) {
            is DataState.Success -> {
                // walletHistorys is set to null before the rebuild, so it stays null while the
                // rows are collected.
                viewModel.walletHistorys.value = null
                val walletHistories = ArrayList<HistoryWalletDepositWithdraw>()

                if (result.data is HistoryWalletDepositWithdrawResponse) {
                    // The elvis branch runs only when svcRspnList is null; the row list then stays
                    // empty and only the API code and message are copied.
                    result.data.svcRspnList?.forEach { walletHistory ->

                        viewModel.requestPageNumber.value = walletHistory.svcNextPageSn

                        walletHistory.svcRspnData?.let {
                            walletHistories.addAll(it)
                            walletHistories.lastOrNull()?.let { last ->
                                viewModel.currentLastQueryKey.value = last.f01
                            }
                        }

                    } ?: run{
                        viewModel.responseCode.value = result.data.apiRspnCd
                        viewModel.responseMessage.value = result.data.apiRspnMsg
                    }
                }

                viewModel.walletHistorys.value = DataState.Success(
                    HistoryWalletDepositWithdraws(walletHistories)
                )
                /*type 필터링로직 */
                when(typeIO){
                    "1"->{
                        if(viewModel.walletHistorys.value != null){
                            var filterHistory = (viewModel.walletHistorys.value as DataState.Success<HistoryWalletDepositWithdraws>).data.walletHistorys
                            filterHistory = filterHistory.filter {
                                // typeStatus 1, 2 and 3 keep rows whose f06 is "1", "3" and "4";
                                // any other value, such as 0, keeps every row. For example,
                                // typeStatus 3 over f06 "4", "1" keeps one row.
                                when (typeStatus) {
                                    1 -> it.f06 == "1"
                                    2 -> it.f06 == "3"
                                    3 -> it.f06 == "4"
                                    else -> true
                                }
                            }
                            viewModel.setWalletDepositHistory(filterHistory, true)
                        }else{viewModel.setWalletDepositHistory(emptyList(), true)}
                    }
                    "2" -> {
                        if (viewModel.walletHistorys.value != null) {
                            var filterHistory = (viewModel.walletHistorys.value as DataState.Success<HistoryWalletDepositWithdraws>).data.walletHistorys
                            filterHistory = filterHistory.filter {
                                // Applies the same status filter as the deposit branch, sent to
                                // the withdrawal setter.
                                when (typeStatus) {
                                    1 -> it.f06 == "1"
                                    2 -> it.f06 == "3"
                                    3 -> it.f06 == "4"
                                    else -> true
                                }
                            }
                            viewModel.setWalletWithdrawHistory(filterHistory, true)
                        }else{viewModel.setWalletWithdrawHistory(emptyList(), true)}
                    }
                }

                // Runs even when typeIO matches neither branch and no list is published.
                viewModel.loadCompleted.value = true
            }
            is DataState.Error -> {
                viewModel.responseCode.value = "999990"
                viewModel.responseMessage.value = result.exception.message.toString()
            }

            else -> {}
        }

    }
}
