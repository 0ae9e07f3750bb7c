/*
 * Handles each result of the wallet-creation flow by writing into DepositDetailViewModel's shared
 * state flows. On success, every service response that carries data calls
 * viewModel.viewWalletInfo(), so a newly created wallet is followed by a wallet-information lookup
 * that WalletInfoCollector handles. A missing response list or an empty data entry sets
 * needCreateWallet back to true and copies the API code and message into vexkError. A
 * DataState.Error only stores its exception on the current vexkError value.
 */
package com.jalnotec.features.transaction.deposit

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.wallets.WalletOneOutModel
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CreateWalletCollector(
    val viewModel: DepositDetailViewModel
) : FlowCollector<DataState<WalletOneOutModelResponse>> {

    override suspend fun emit(value: DataState<WalletOneOutModelResponse>) {
        when (value) {
            is DataState.Success -> {
                value.data.let { data ->
                    if (data is WalletOneOutModelResponse) {
                        data.svcRspnList?.let { list ->
                           list.forEach { svcRsp ->
                                svcRsp.svcRspnData?.takeIf { it.isNotEmpty() }?.let {
                                    // An empty list goes to the no-data branch; the cast throws on any
                                    // other model type.
                                    val walletOneOut = it.first() as WalletOneOutModel
                                    Timber.tag("Vexk").e("create wallet: ${it.first()}")
                                    // This runs once for each response entry with data, so a list
                                    // with several such entries starts several lookups.
                                    viewModel.viewWalletInfo()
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
