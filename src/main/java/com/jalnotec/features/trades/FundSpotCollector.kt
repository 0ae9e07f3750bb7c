/*
 * Gathers fund spot data from every service response whose svcRspnCd equals "00003" and publishes
 * it to funds as a new Success; an error state goes to vexkError instead.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.domain.model.asset.FundSpotResponse
import com.jalnotec.core.domain.model.asset.FundSpots
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FundSpotCollector(private val viewModel: TradeViewModel) : FlowCollector<DataState<FundSpotResponse>> {
    override suspend fun emit(value: DataState<FundSpotResponse>) {
        when (value) {
            is DataState.Success -> {
                // A fresh list is built on each emission, so funds is replaced, not appended to.
                val fundSpots = arrayListOf<FundSpot>()
                if (value.data is FundSpotResponse) {
                    Timber.tag("Vexk").e("trade Funds: " + value.data.svcRspnList)
                    value.data.svcRspnList?.let { list ->
                        list.forEach {
                            it.svcRspnData?.let { listFundSpotModel ->
                                if (it.svcRspnCd == "00003") {
                                    fundSpots.addAll(listFundSpotModel)
                                }
                            }
                        }
                    }

                }

                // This runs even when nothing matched or the payload was not a FundSpotResponse,
                // and then it publishes an empty FundSpots.
                viewModel.funds.value = DataState.Success(FundSpots(fundSpots))
            }
            is DataState.Error -> with(viewModel) {
                vexkError.value.setException(value.exception)
            }
            else -> {}
        }
    }
}
