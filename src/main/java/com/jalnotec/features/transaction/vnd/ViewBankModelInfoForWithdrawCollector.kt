/*
 * Builds the list of banks for withdrawals and publishes it as viewModel.bankList, the same field
 * the deposit collector fills. Every response entry with a non-empty svcRspnData adds all its
 * banks to one list. Unlike the deposit collector, no f03 check filters entries out. An entry with
 * a null svcRspnData records the response code and message in vexkError, and the loop continues.
 */
package com.jalnotec.features.transaction.vnd

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.domain.model.asset.BankModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ViewBankModelInfoForWithdrawCollector(private val viewModel: VNDViewModel): FlowCollector<DataState<BankModelResponse>> {
    override suspend fun emit(value: DataState<BankModelResponse>) {
        when(value) {
            is DataState.Success -> {
                if (value.data is BankModelResponse) {
                    value.data.svcRspnList?.let { item ->
                        var depositBankList: MutableList<BankModel> = mutableListOf()
                        item.forEach {
                            if(it.svcRspnData != null) {
                                // Empty entries are skipped without an error. If
                                // nothing qualifies, bankList is left unchanged.
                                if(it.svcRspnData.size > 0) {
                                    it.svcRspnData.let { _ ->
                                        depositBankList.addAll(it.svcRspnData)
                                        viewModel.bankList.value = depositBankList
                                        // Logged after each qualifying entry, so the log shows the
                                        // list growing.
                                        Timber.tag("Vexk").e("withdraw Bank: ${viewModel.bankList.value}")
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
                // Only the exception is recorded; bankList keeps whatever it held.
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
