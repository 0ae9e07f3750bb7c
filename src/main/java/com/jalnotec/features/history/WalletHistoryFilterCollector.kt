/*
 * Loads wallet deposit or withdrawal history and rebuilds walletHistorys from every svcRspnData
 * chunk. It then filters the rows by status and publishes the result to the deposit or withdrawal
 * list of HistoryViewModel, chosen by typeIO. While collecting, it also updates requestPageNumber
 * and currentLastQueryKey. loadCompleted is set after every success, even when typeIO is neither
 * "1" nor "2" and nothing is published; errors only set responseCode and responseMessage.
 */
package com.jalnotec.features.history

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdrawResponse
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraws
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** 필터링 로직 condition to filter -  type(입금, 출금), status
 */
class WalletHistoryFilterCollector(
    private val viewModel: HistoryViewModel,
    private val typeIO: String,
    private val typeStatus: Int
) : FlowCollector<DataState<HistoryWalletDepositWithdrawResponse>> {

    override suspend fun emit(result: DataState<HistoryWalletDepositWithdrawResponse>) {
        when (result) {
            is DataState.Success -> {
                viewModel.walletHistorys.value = null
                val walletHistories = ArrayList<HistoryWalletDepositWithdraw>()

                if (result.data is HistoryWalletDepositWithdrawResponse) {
                    // Every entry overwrites requestPageNumber with its svcNextPageSn, so after
                    // the loop it holds the last entry's value. The elvis branch below runs only
                    // when svcRspnList is null.
                    result.data.svcRspnList?.forEach { walletHistory ->

                        viewModel.requestPageNumber.value = walletHistory.svcNextPageSn

                        walletHistory.svcRspnData?.let {
                            walletHistories.addAll(it)
                            if (walletHistories.isNotEmpty()) viewModel.currentLastQueryKey.value = walletHistories.last().f01
                        }

                    } ?: run {
                        viewModel.responseCode.value = result.data.apiRspnCd
                        viewModel.responseMessage.value = result.data.apiRspnMsg
                    }
                }

                viewModel.walletHistorys.value = DataState.Success(
                    HistoryWalletDepositWithdraws(walletHistories)
                )

                if (viewModel.walletHistorys.value != null) {
                    var filterHistory =
                        (viewModel.walletHistorys.value as DataState.Success<HistoryWalletDepositWithdraws>).data.walletHistorys
                    // Logs the whole unfiltered list at error level under a fixed tag, before any
                    // status filter is applied.
                    Timber.tag("Vexk").e("History: getWalletHistoryFilter \n $filterHistory")
                    when (typeIO) {
                        "1" -> {
                            /*Deposit*/
                            filterHistory = filterHistory.filter {
                                // typeStatus maps to an f06 code: 1 keeps "1", 2 keeps "3", 3
                                // keeps "4", and any other value keeps every row. For example,
                                // typeStatus 2 over rows with f06 "1", "3", "3" leaves two rows.
                                when (typeStatus) {
                                    1 -> it.f06 == "1"
                                    2 -> it.f06 == "3"
                                    3 -> it.f06 == "4"
                                    else -> true
                                }
                            }
                            viewModel.setWalletDepositHistory(filterHistory)
                        }
                        "2" -> {
                            /*Withdraw*/
                            filterHistory = filterHistory.filter {
                                // Uses the same status mapping as the deposit branch; only the
                                // setter differs.
                                when (typeStatus) {
                                    1 -> it.f06 == "1"
                                    2 -> it.f06 == "3"
                                    3 -> it.f06 == "4"
                                    else -> true
                                }
                            }
                            viewModel.setWalletWithdrawHistory(filterHistory)
                        }
                    }
                } else {
                    // Each setter receives an empty list here, so the chosen list is cleared
                    // rather than left holding earlier rows.
                    when (typeIO) {
                        "1" -> {viewModel.setWalletDepositHistory(emptyList())}
                        "2" -> {viewModel.setWalletWithdrawHistory(emptyList())}
                    }
                }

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
