/*
 * Builds the list of banks for deposits and publishes it as viewModel.bankList. A response entry
 * qualifies when its svcRspnData is non-empty and its first bank has a non-null f03. All banks of
 * each qualifying entry go into one shared list, and bankList is set to that list after every
 * addition. An entry with a null svcRspnData records the response code and message in vexkError,
 * but the loop goes on, so banks from other entries are still published.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.domain.model.asset.BankModelResponse
import kotlinx.coroutines.flow.FlowCollector

/*
입금 은행 목록 조회
 */
class ViewBankModelInfoForDepositCollector(private val viewModel: VNDViewModel): FlowCollector<DataState<BankModelResponse>> {
    override suspend fun emit(value: DataState<BankModelResponse>) {
        when(value) {
            is DataState.Success -> {
                if (value.data is BankModelResponse) {
                    value.data.svcRspnList?.let { item ->
                        var depositBankList: MutableList<BankModel> = mutableListOf()
                        item.forEach {
                            if(it.svcRspnData != null) {
                                // Entries with no bank, and entries whose first bank has
                                // a null f03, are skipped without an error.
                                if(it.svcRspnData.size > 0) {
                                    it.svcRspnData.first().f03?.let { _ ->
                                        depositBankList.addAll(it.svcRspnData)
                                        // If no entry qualifies, bankList keeps its earlier value.
                                        viewModel.bankList.value = depositBankList
                                    }
                                }
                            } else {
                                viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                            }
                        }
                    }
                }
            }
            is DataState.Error -> {
                // A DataState.Error leaves bankList unchanged and only records the exception.
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
