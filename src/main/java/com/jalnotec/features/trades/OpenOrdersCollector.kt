/*
 * Gathers open spot orders from every response item into one list and publishes it on the view
 * model's openOrders state. A non-empty list is published only if the first order's f22 and f23
 * both parse as Int, and then hideOtherSymbol is reapplied with the current isHideOtherSymbol
 * value. An empty list is published and also copied into openOrdersList. A null svcRspnList
 * records the API code and message as an error.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModels
import com.jalnotec.core.domain.model.trades.OpenOrderSpotResponse
import com.jalnotec.core.domain.model.trades.OpenOrderSpotResponseItem
import kotlinx.coroutines.flow.FlowCollector

class OpenOrdersCollector(
    private val viewModel: TradeViewModel
) : FlowCollector<DataState<OpenOrderSpotResponse>> {
    override suspend fun emit(value: DataState<OpenOrderSpotResponse>) {
        when (value) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                // A new list is built for each Success emission, so each response replaces the
                // previous orders instead of adding to them.
                val openOrderSpotModelLists = arrayListOf<OpenOrderSpotModel>()

                if (value.data is OpenOrderSpotResponse) {
                    val openOrderList: List<OpenOrderSpotResponseItem>? =
                        value.data.svcRspnList
                    if (openOrderList != null) {
                        // Items with null svcRspnData are skipped, and entries are appended in
                        // response order.
                        for (coinDetail in openOrderList) {
                            if (coinDetail.svcRspnData != null) {
                                openOrderSpotModelLists.addAll(coinDetail.svcRspnData)
                            }
                        }
                        if (openOrderSpotModelLists.isNotEmpty()) {
                            // 첫 항목의 f22, f23 이 모두 정수일 때만 반영
                            if (openOrderSpotModelLists.first().f22?.toIntOrNull() != null &&
                                openOrderSpotModelLists.first().f23?.toIntOrNull() != null) {
                                viewModel.openOrders.value =
                                    DataState.Success(OpenOrderSpotModels(openOrderSpotModelLists))
                                // The new orders are already in openOrders when hideOtherSymbol is
                                // called.
                                viewModel.hideOtherSymbol(viewModel.isHideOtherSymbol.value)
                            }
                        } else {
                            viewModel.openOrders.value =
                                DataState.Success(OpenOrderSpotModels(openOrderSpotModelLists))
                            // The cast holds because openOrders was assigned a Success on the line
                            // above.
                            viewModel.openOrdersList.value =
                                (viewModel.openOrders.value as DataState.Success<OpenOrderSpotModels>).data.openOrders
                        }
                    } else {
                        viewModel.vexkError.value.set(
                            value.data.apiRspnCd,
                            value.data.apiRspnMsg
                        )
                    }
                }
            }
            is DataState.Error -> {
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
