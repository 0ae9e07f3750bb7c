/*
 * Applies each result of the wallet-information flow to DepositDetailViewModel's state. On
 * success, a response entry with data stores its first item as walletInfo, sets
 * completedWalletInfo to true and clears needCreateWallet. An entry without data, or a missing
 * response list, sets needCreateWallet to true and records the API code and message in vexkError.
 * A DataState.Error stores only its exception on vexkError. Entries are handled in order, so a
 * later empty entry can set needCreateWallet back to true after an earlier entry cleared it.
 */
package com.jalnotec.features.transaction.deposit

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletInformationModel
import com.jalnotec.core.domain.model.wallets.WalletInformationModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class WalletInfoCollector(
    val viewModel: DepositDetailViewModel
) : FlowCollector<DataState<WalletInformationModelResponse>> {

    override suspend fun emit(value: DataState<WalletInformationModelResponse>) {
        when (value) {
            is DataState.Success -> {
                value.data.let { data ->
                    if (data is WalletInformationModelResponse) {
                        data.svcRspnList?.let { list ->
                            Timber.tag("Vexk").e("wallet Info: $list")
                            list.forEach { svcRsp ->
                                svcRsp.svcRspnData?.takeIf { it.isNotEmpty() }?.let {
                                    // Each entry with data overwrites walletInfo, so the last
                                    // entry wins; an empty list is treated as no data.
                                    viewModel.walletInfo.value = it.first() as WalletInformationModel
                                    // emit on a MutableStateFlow never suspends and has the same
                                    // effect as assigning value.
                                    viewModel.completedWalletInfo.emit(true)
                                    viewModel.needCreateWallet.value = false
                                } ?: run {
                                    viewModel.needCreateWallet.value = true
                                    viewModel.vexkError.value.set(data.apiRspnCd, data.apiRspnMsg)
                                }
                            }
                        } ?: run {
                            viewModel.needCreateWallet.value = true
                            viewModel.vexkError.value.set(data.apiRspnCd, data.apiRspnMsg)
                        }
                    }
                }
            }

            is DataState.Error -> {
                viewModel.vexkError.value.exception = value.exception
            }
        }

    }
}
