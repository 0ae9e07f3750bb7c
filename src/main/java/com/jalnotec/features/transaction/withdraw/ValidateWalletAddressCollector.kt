/*
 * Reacts to the wallet-address validation call for a withdrawal and, on success, chains straight
 * into the next lookup. Any non-null first data entry in the first response unit counts as valid,
 * and no field inside it is checked. The constructor's address is then stored on the view model,
 * and viewExchangeAddressAvailableWithdrawChannel is started for the same coin code and address.
 * Failures only clear confirmedValidatedWalletAddress and fill vexkError.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.wallets.WalletOneOutModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ValidateWalletAddressCollector (
    private val viewModel: WithdrawalDetailViewModel,
    private val toWalletAddress: String,
    private val coinCode: String,
) : FlowCollector<DataState<WalletOneOutModelResponse>> {

    override suspend fun emit(value: DataState<WalletOneOutModelResponse>) {
        when (value) {
            is DataState.Success -> {

                if (value.data is WalletOneOutModelResponse) {
                    val response = value.data

                    if (response.svcRspnList != null) {
                        if (response.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull() != null) {
                            val svcRspnData = response.svcRspnList.first().svcRspnData?.first()
                            Timber.tag("Vexk").e("validateWalletAddress: $svcRspnData")

                            // This collector only ever sets confirmedValidatedWalletAddress to
                            // false. The true value comes from
                            // ViewExchangeAddressAvailableWithdrawChannelCollector once the
                            // channel lookup succeeds.
                            viewModel.setWalletAddress(toWalletAddress)
                            viewModel.viewExchangeAddressAvailableWithdrawChannel(coinCode, toWalletAddress)

                        } else {
                            viewModel.confirmedValidatedWalletAddress.value = false

                            (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                        }

                    } else {
                        viewModel.confirmedValidatedWalletAddress.value = false

                        (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> {
                viewModel.confirmedValidatedWalletAddress.value = false

                (viewModel.vexkError.value as VexkError)!!.setException(value.exception)
            }
        }
    }
}
