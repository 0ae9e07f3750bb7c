/*
 * Turns each positions result emitted by a flow into state on the view model it is given. On
 * success with a response list, the rows of all entries are joined in order, the last row's f12
 * becomes the current query key, and then the list and the completion flag are published in that
 * order. A missing response list or an Error state goes to vexkError instead and leaves the
 * positions untouched.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.FuturesPositionsModel
import com.jalnotec.core.domain.model.trades.FuturesPositionsModelResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * A success with no rows clears the view model's positions and sets its completion flag; the query
 * key stays.
 */
internal class FuturesPositionsCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<FuturesPositionsModelResponse>> {

    override suspend fun emit(state: DataState<FuturesPositionsModelResponse>) {
        when (state) {
            is DataState.Success -> {
                val list = ArrayList<FuturesPositionsModel>()
                if (state.data is FuturesPositionsModelResponse) {
                    state.data.svcRspnList?.let { svcRspn ->
                        for (i in svcRspn) {
                            // Entries without data are skipped, so entries holding 2, null and 1
                            // rows give a list of 3.
                            if (i.svcRspnData != null) {
                                list.addAll(i.svcRspnData!!)
                            }
                        }
                        if (list.isNotEmpty()) {
                            viewModel.currentLastPositionsQueryKey.value = list.last().f12
                        }
                        viewModel.positionsList.value = list
                        viewModel.loadPositionsCompleted.value = true
                    } ?: run {
                        viewModel.vexkError.value.set(
                            state.data.apiRspnCd,
                            state.data.apiRspnMsg
                        )
                    }
                }
            }
            is DataState.Error -> {
                viewModel.vexkError.value.setException(state.exception)
            }
        }
    }
}
