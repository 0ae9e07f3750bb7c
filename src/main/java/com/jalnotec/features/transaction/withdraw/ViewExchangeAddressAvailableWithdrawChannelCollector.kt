/*
 * Handles the lookup of withdrawal channels available for a validated wallet address. Only when an
 * entry exists does it mark the address as confirmed and ask the screen to show the confirmation
 * message. It also stores the entry's f02 as both the available channel type and the default
 * selected channel. On a missing list, a missing entry or an error it only records vexkError, and
 * confirmedValidatedWalletAddress and the other flags keep their values.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.wallets.WalletTwoOutModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ViewExchangeAddressAvailableWithdrawChannelCollector (
    private val viewModel: WithdrawalDetailViewModel,
) : FlowCollector<DataState<WalletTwoOutModelResponse>> {

    override suspend fun emit(value: DataState<WalletTwoOutModelResponse>) {
        when (value) {
            is DataState.Success -> {

                if (value.data is WalletTwoOutModelResponse) {
                    val response = value.data

                    if (response.svcRspnList != null) {
                        // Only the first data entry of the first unit is read. An empty list is
                        // treated like a missing entry.
                        val svcRspnData = response.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                        if (svcRspnData != null) {
                            Timber.tag("Vexk").e("viewExchangeAddressAvailableWithdrawChannel: $svcRspnData")

                            viewModel.confirmedValidatedWalletAddress.value = true
                            viewModel.showMessageConfirmWalletAddress.value = true
                            // The same f02 value is then passed unchanged to setChannelType, so
                            // the default selection equals the reported available channel type.
                            viewModel.availableWithdrawChannelType.value = svcRspnData.f02

                            // Channel type Default Setting //
                            viewModel.setChannelType(svcRspnData.f02, true)

                        } else {
                            (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                        }

                    } else {
                        (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> {
                (viewModel.vexkError.value as VexkError)!!.setException(value.exception)
            }
        }
    }
}
