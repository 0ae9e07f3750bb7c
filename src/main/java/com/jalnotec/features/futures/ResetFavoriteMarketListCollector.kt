/*
 * Rebuilds the favorites market list from a response and stores it in VexkApplication. It then has
 * FuturesViewModel refresh its favorite status through isFavoriteStatus. Entries from the service
 * responses are gathered into tempList. Meanwhile isDescriptions tracks whether the response
 * counts as a list or as an error. A response judged to be an error copies its code and message
 * into vexkError and stores nothing.
 */
package com.jalnotec.features.futures

import com.jalnotec.VexkApplication
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.markets.FavoriteMarketModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModels
import kotlinx.coroutines.flow.FlowCollector

class ResetFavoriteMarketListCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<FavoriteMarketModelResponse>> {
    override suspend fun emit(state: DataState<FavoriteMarketModelResponse>) {
        when (state) {
            is DataState.Success -> {
                val tempList = mutableListOf<FavoriteMarketModel>()
                if (state.data is FavoriteMarketModelResponse) {
                    // Stays false when svcRspnList is null, so a missing list is reported as an
                    // error.
                    var isDescriptions = false
                    state.data.svcRspnList?.let {
                        // Set true before the loop, so a list whose items all carry no data still
                        // succeeds and stores an empty favorites list. For example, items [A with
                        // non-numeric f01, B with f01 "3"] end false and report an error. The
                        // reverse order [B, A] ends true and stores A's entries.
                        isDescriptions = true
                        // The last item with data decides: a numeric f01 marks an error response
                        it.forEach { list ->
                            list.svcRspnData?.takeIf { it.isNotEmpty() }?.let { model ->
                                if (model.first().f01.toDoubleOrNull() == null) {
                                    isDescriptions = true
                                    // Entries gathered earlier stay in tempList even if a later
                                    // entry flips the flag. The error branch then drops them.
                                    // An empty svcRspnData is skipped like a null one.
                                    tempList.addAll(model)
                                } else {
                                    isDescriptions = false
                                }
                            }
                        }
                    }

                    if (isDescriptions) {
                        val favoriteMarketList = DataState.Success(FavoriteMarketModels(tempList))
                        VexkApplication.setFavoritesItems(favoriteMarketList.data.marketLists)
                        viewModel.isFavoriteStatus()
                    } else {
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

            is DataState.Loading -> {}
        }
    }
}
