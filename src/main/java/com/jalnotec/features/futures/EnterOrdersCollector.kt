/*
 * Consumes the state stream of a futures order-entry request, sending errors to the shared
 * VexkError and ignoring Loading. A Success whose first service response has a first data item
 * logs that item and marks the order created. It then reloads open orders and recomputes the
 * sellable quantity from the prices given at construction. Any other non-null Success records
 * apiRspnCd and apiRspnMsg as an error.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.trades.EnterFuturesOrderModelResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * priceType, orderPrice and condPrice are held only to be passed unchanged to
 * getAbleOrderAmountSellQuantity after a successful entry.
 */
class EnterOrdersCollector(
    private val viewModel: FuturesViewModel,
    private val priceType: String,
    private val orderPrice: String,
    private val condPrice: String,
) : FlowCollector<DataState<EnterFuturesOrderModelResponse>> {


    override suspend fun emit(value: DataState<EnterFuturesOrderModelResponse>) {
        when (value) {
            is DataState.Error -> (viewModel.vexkError.value as VexkError).setException(
                value.exception
            )

            is DataState.Loading -> {}
            is DataState.Success<EnterFuturesOrderModelResponse> -> {
                val responseObj: EnterFuturesOrderModelResponse? = value.data
                // A Success with null data is skipped, with no flag or error change.
                if (responseObj is EnterFuturesOrderModelResponse) {
                    val responseInfo = responseObj!!.svcRspnList
                    if (responseInfo != null) {
                        // Only the first response and its first data item are read; an empty list
                        // counts as missing.
                        val responseItem = responseInfo.firstOrNull()?.svcRspnData
                        if (responseItem != null) {
                            val responseItem = responseItem.firstOrNull()
                            if (responseItem != null) {
                                Timber.tag("Vexk").e("Enter(MO101A) order(responseItem NOT nll): $responseItem")
                                // completedCreatedOrder is only ever set true here, and failure
                                // paths leave it unchanged.
                                viewModel.completedCreatedOrder.value = true
                                // The reset precedes openOrders(), and both run before the
                                // sell-quantity request.
                                viewModel.resetOpenOrdersNextQueryKey()
                                viewModel.openOrders()
                                // Get the amount quantity sell.
                                viewModel.getAbleOrderAmountSellQuantity(priceType,orderPrice, condPrice)
                            }else{
                                (viewModel.vexkError.value as VexkError).set(responseObj.apiRspnCd, responseObj.apiRspnMsg)
                            }
                        }else{
                            (viewModel.vexkError.value as VexkError).set(responseObj.apiRspnCd, responseObj.apiRspnMsg )
                        }
                    } else {
                        (viewModel.vexkError.value as VexkError).set(responseObj.apiRspnCd, responseObj.apiRspnMsg )
                    }

                }


            }
        }
    }
}
