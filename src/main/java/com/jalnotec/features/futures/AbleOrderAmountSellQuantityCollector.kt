/*
 * Applies each orderable-amount response from a flow to shared state on FuturesViewModel. On
 * success it takes the first record of the first service response and stores it as
 * ableOrderAmountSellQuantity. It then copies three of that record's fields into the view model's
 * fee ratios and minimum orderable amount. On error the exception goes to vexkError, and loading
 * does nothing. The copies are read back from ableOrderAmountSellQuantity, so the record has to be
 * stored first.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.FuturesOrderAbleAmountQuantityModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AbleOrderAmountSellQuantityCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<FuturesOrderAbleAmountQuantityModelResponse>> {
    override suspend fun emit(state: DataState<FuturesOrderAbleAmountQuantityModelResponse>) {
        when (state) {
            is DataState.Success -> {
                // A null svcRspnList, svcRspnData or first element is ignored without an error, so
                // earlier values stay. An empty list is ignored the same way.
                if (state.data is FuturesOrderAbleAmountQuantityModelResponse && state.data.svcRspnList != null) {
                    state.data.svcRspnList.firstOrNull()?.svcRspnData?.let {
                        it.firstOrNull()?.let { model ->
                            viewModel.ableOrderAmountSellQuantity.value = model
                            Timber.tag("Vexk")
                                .e("구매,판매 가능: " + viewModel.ableOrderAmountSellQuantity.value)
                            viewModel.feeRatioForBuy.value =
                                viewModel.ableOrderAmountSellQuantity.value.f03
                            viewModel.feeRatioForSell.value =
                                viewModel.ableOrderAmountSellQuantity.value.f04
                            // f05 is parsed as a Double, and a blank or non-numeric string gives
                            // 0.0. For example, "12.5" gives 12.5 and "abc" gives 0.0.
                            viewModel.minimumOrderAbleAmount.value =
                                viewModel.ableOrderAmountSellQuantity.value.f05.toDoubleOrNull()
                                    ?: 0.0
                        }
                    }
                }
            }

            is DataState.Error -> {
                viewModel.vexkError.value.setException(state.exception)
            }

            is DataState.Loading -> {}
        }
    }
}
