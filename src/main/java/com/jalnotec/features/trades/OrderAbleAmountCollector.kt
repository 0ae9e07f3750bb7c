/*
 * Reads the orderable amount response and spreads its first entry across several view model
 * fields: the wrapped model, the buy and sell fee ratios and the minimum order amount. The wrapped
 * state orderAbleAmountRps is set whenever an entry exists. The other fields are updated only when
 * f05 is non-null. Errors are forwarded to vexkError, while a null svcRspnList is ignored without
 * recording an error.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OrderAbleAmountModel
import com.jalnotec.core.domain.model.trades.OrderAbleAmountResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OrderAbleAmountCollector(
    private val viewModel: TradeViewModel
) : FlowCollector<DataState<OrderAbleAmountResponse>> {
    override suspend fun emit(value: DataState<OrderAbleAmountResponse>) {
        when (value) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                if (value.data is OrderAbleAmountResponse) {
                    if (value.data.svcRspnList != null) {
                        // Only the first item and its first entry are read. An empty list is
                        // ignored.
                        val orderAbleAmountList =
                            value.data.svcRspnList.firstOrNull()?.svcRspnData
                        if (orderAbleAmountList != null) {
                            val orderAbleAmount = orderAbleAmountList.firstOrNull()
                            if (orderAbleAmount != null) {
                                viewModel.orderAbleAmountRps.value = DataState.Success(orderAbleAmount)
                                // The cast cannot fail because a Success was stored just above.
                                // The entry is also logged at error level under the Vexk tag.
                                val orderAbleAmountData = (viewModel.orderAbleAmountRps.value as DataState.Success<OrderAbleAmountModel>).data
                                Timber.tag("Vexk").e("구매 가능 금액: $orderAbleAmountData")

                                // An entry with a null f05 leaves orderAbleAmount, both fee ratios
                                // and the minimum as they were from the previous response.
                                if (orderAbleAmountData.f05 != null) {
                                    viewModel.orderAbleAmount.value = orderAbleAmountData
                                    viewModel.feeRatioForBuy.value = orderAbleAmountData.f03
                                    viewModel.feeRatioForSell.value = orderAbleAmountData.f04

                                    // minimum order able amount 는 최소 주문 가능 금액
                                    viewModel.minimumOrderAbleAmount.value =
                                        orderAbleAmountData.f05.toDoubleOrNull() ?: 0.0
                                }
                            }
                        }
                    }
                }
            }
            is DataState.Error -> {
                viewModel.vexkError.value.setException(value.exception)
            }
        }
    }
}
