/*
 * Takes the sellable quantity response and stores its first entry on the view model, both wrapped
 * as sellAbleQuantityRsp and unwrapped as sellAbleQuantity. A null svcRspnList or a missing entry
 * leaves both fields unchanged and records no error. Failed requests forward their exception to
 * vexkError.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.SellAbleQuantityModel
import com.jalnotec.core.domain.model.trades.SellAbleQuantityResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SellAbleQuantityCollector(
    private val viewModel: TradeViewModel
) : FlowCollector<DataState<SellAbleQuantityResponse>> {
    override suspend fun emit(value: DataState<SellAbleQuantityResponse>) {
        when (value) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                if (value.data is SellAbleQuantityResponse) {
                    if (value.data.svcRspnList != null) {
                        // Only the first item's first entry is used, and empty lists are
                        // ignored.
                        val sellAbleQuantityList =
                            value.data.svcRspnList.firstOrNull()?.svcRspnData
                        if (sellAbleQuantityList != null) {
                            val sellAbleQuantityRsq = sellAbleQuantityList.firstOrNull()
                            if (sellAbleQuantityRsq != null) {
                                viewModel.sellAbleQuantityRsp.value = DataState.Success(sellAbleQuantityRsq)
                                // The cast holds because a Success was stored on the previous
                                // line.
                                viewModel.sellAbleQuantity.value = (viewModel.sellAbleQuantityRsp.value as DataState.Success<SellAbleQuantityModel>).data
                                // The log prints the whole svcRspnList, not just the stored entry,
                                // at error level under the Vexk tag.
                                Timber.tag("Vexk").e("판매 가능 수량: " + value.data.svcRspnList)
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
