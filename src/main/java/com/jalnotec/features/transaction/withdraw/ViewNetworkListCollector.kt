/*
 * Builds the list of blockchain networks for an institution code by flattening every response
 * unit's data into one list on viewModel.networkList. The list is cleared to null before the
 * result is examined, so a failed or unrecognised result never leaves an earlier list in place.
 */
package com.jalnotec.features.transaction.withdraw

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ViewNetworkListCollector (
    private val viewModel: WithdrawalDetailViewModel,
    private val instCode: String,
) : FlowCollector<DataState<BlockchainNetworkModelResponse>> {

    override suspend fun emit(value: DataState<BlockchainNetworkModelResponse>) {
        viewModel.networkList.value = null

        when (value) {
            is DataState.Success -> {

                if (value.data is BlockchainNetworkModelResponse) {
                    val response = value.data

                    if (response.svcRspnList != null) {
                        val conjoinedList: MutableList<BlockchainNetworkModel> = ArrayList()

                        // Units whose svcRspnData is null are skipped rather than failing the
                        // whole result. For example, units with 2, null and 3 entries give 5
                        // networks, and an empty svcRspnList yields an empty list, not null.
                        for (unit in response.svcRspnList) {
                            if (unit.svcRspnData != null) {
                                conjoinedList.addAll(unit.svcRspnData)
                            }
                        }

                        Timber.tag("Vexk").e("network($instCode) List: $conjoinedList")

                        viewModel.networkList.value = conjoinedList

                    } else {
                        viewModel.networkList.value = null

                        (viewModel.vexkError.value as VexkError)!!.set(response.apiRspnCd, response.apiRspnMsg)
                    }
                }
            }

            is DataState.Error -> {
                viewModel.networkList.value = null

                (viewModel.vexkError.value as VexkError)!!.setException(value.exception)
            }
        }
    }
}
