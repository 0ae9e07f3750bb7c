/*
 * Collects the spot balance response flow and either fills the view model's spotCoinAllList or
 * records an error on vexkError. Loading states are ignored, and an Error state hands its
 * exception to vexkError. A Success with a non-null svcRspnList is filtered item by item, and a
 * validity flag decides the outcome. The balance list is written only when the first item carries
 * the expected service code and that flag ends true. Otherwise the response's apiRspnCd and
 * apiRspnMsg are recorded.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalances
import kotlinx.coroutines.flow.FlowCollector

class InitGetSpotCoinListCollector(
    private val viewModel: TradeViewModel
) : FlowCollector<DataState<SpotDetailBalanceResponse>> {
    override suspend fun emit(value: DataState<SpotDetailBalanceResponse>) {
        when (value) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                if (value.data is SpotDetailBalanceResponse) {
                    val spotCoinList = value.data.svcRspnList

                    // A null svcRspnList does nothing at all: no list update and no error.
                    if (spotCoinList != null) {
                        // SvcRspnCd 가 00003 일 때만 잔고 목록 반영
                        if (spotCoinList.firstOrNull()?.svcRspnCd == "00003") {
                            // A numeric first f02 skips the item and sets the flag false unless
                            // an item has already been kept; a later non-numeric item sets it back
                            // to true.
                            var isDetailBalancesValid = true
                            val detailBalances = arrayListOf<SpotDetailBalance>()

                            // Example: if the first f02 values are "1.5" then "x", only the second
                            // item's entries are kept and the result is valid. If "1.5" is the
                            // only item, the flag ends false and the API error is recorded.
                            for (detailBalance in spotCoinList) {
                                // Items with null or empty svcRspnData are skipped and leave the
                                // flag unchanged, so a list made only of such items stays valid
                                // and publishes an empty list.
                                if (!detailBalance.svcRspnData.isNullOrEmpty()) {
                                    val checkAvlAmtItem =
                                        detailBalance.svcRspnData.first().f02?.toDoubleOrNull()
                                    if (checkAvlAmtItem == null) {
                                        isDetailBalancesValid = true
                                        detailBalances.addAll(detailBalance.svcRspnData)
                                    } else {
                                        isDetailBalancesValid = detailBalances.isNotEmpty()
                                    }
                                }
                            }

                            if (isDetailBalancesValid) {
                                viewModel.spotCoinAllList.value =
                                    DataState.Success(SpotDetailBalances(detailBalances)).data.detailBalances
                            } else {
                                viewModel.vexkError.value.set(
                                    value.data.apiRspnCd,
                                    value.data.apiRspnMsg
                                )
                            }
                        } else {
                            // A different or missing first service code records the API code and
                            // message instead of updating the list.
                            viewModel.vexkError.value.set(
                                value.data.apiRspnCd,
                                value.data.apiRspnMsg
                            )
                        }
                    }
                }
            }
            is DataState.Error -> {
                // A failed request forwards its exception and leaves the current balance list as
                // it was.
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
