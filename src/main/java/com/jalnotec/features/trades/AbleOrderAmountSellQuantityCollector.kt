/*
 * Handles the response to an orderable amount and quantity request. On success it walks down to
 * the first data item of the first service response and stores it in ableOrderAmountSellQuantity.
 * It then derives the buy fee ratio, the sell fee ratio and the minimum orderable amount from that
 * item. On error it hands the exception to vexkError, and any other state is ignored.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.OrderAbleAmountQuantityModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AbleOrderAmountSellQuantityCollector(private val viewModel: TradeViewModel) : FlowCollector<DataState<OrderAbleAmountQuantityModelResponse>> {
    override suspend fun emit(value: DataState<OrderAbleAmountQuantityModelResponse>) {
        when (value) {
            is DataState.Success -> {
                // The type check is also false for a null payload, and every null level below ends
                // the handling without reporting an error.
                if (value.data is OrderAbleAmountQuantityModelResponse) {
                    val svcRspnList = value.data.svcRspnList
                    if (svcRspnList != null) {
                        val svcRspnData = svcRspnList.firstOrNull()?.svcRspnData
                        if (svcRspnData != null) {
                            // firstOrNull() gives null on an empty list. The null
                            // check covers that and a null element.
                            val ableOrderAmountQuantityModel = svcRspnData.firstOrNull()
                            if (ableOrderAmountQuantityModel != null) {
                                viewModel.ableOrderAmountSellQuantity.value = ableOrderAmountQuantityModel
                                Timber.tag("Vexk")
                                    .e("구매,판매 가능: " + viewModel.ableOrderAmountSellQuantity.value)
                                // These reads go through ableOrderAmountSellQuantity, so they must
                                // come after the assignment above.
                                viewModel.feeRatioForBuy.value =
                                    viewModel.ableOrderAmountSellQuantity.value.f03
                                viewModel.feeRatioForSell.value =
                                    viewModel.ableOrderAmountSellQuantity.value.f04
                                // A non-numeric f05, for example "abc", becomes 0.0 instead of
                                // throwing.
                                viewModel.minimumOrderAbleAmount.value =
                                    viewModel.ableOrderAmountSellQuantity.value.f05.toDoubleOrNull()
                                        ?: 0.0
                            }
                        }
                    }
                }
            }
            is DataState.Error -> with(viewModel) {
                vexkError.value.setException(value.exception)
            }
            else -> {}
        }
    }
}
