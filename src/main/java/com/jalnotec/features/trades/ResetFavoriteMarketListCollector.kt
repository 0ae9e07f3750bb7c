/*
 * Rebuilds the favorite market list from a response and stores it application-wide through
 * VexkApplication.setFavoritesItems. It then asks the view model to refresh its favorite status.
 * Each item is kept or dropped depending on whether its first entry's f01 is numeric. A flag then
 * decides between publishing the list and recording the API code and message as an error.
 * Exceptions from failed requests go to vexkError.
 */
package com.jalnotec.features.trades

import com.jalnotec.VexkApplication
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.markets.FavoriteMarketModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModelResponse
import com.jalnotec.core.domain.model.markets.FavoriteMarketModels
import kotlinx.coroutines.flow.FlowCollector

class ResetFavoriteMarketListCollector(
    private val viewModel: TradeViewModel
) : FlowCollector<DataState<FavoriteMarketModelResponse>> {
    override suspend fun emit(value: DataState<FavoriteMarketModelResponse>) {
        when (value) {
            is DataState.Loading -> Unit
            is DataState.Success -> {
                val favoriteCoinLists = arrayListOf<FavoriteMarketModel>()

                if (value.data is FavoriteMarketModelResponse) {
                    val favoriteCoinList =
                        value.data.svcRspnList
                    // A null svcRspnList starts the flag false and the loop runs over nothing, so
                    // the response ends in the error branch. An empty list starts the flag true
                    // and publishes an empty favorites list.
                    var isFavoriteMarketValid = favoriteCoinList != null
                    for (item in favoriteCoinList ?: emptyList()) {
                        if (!item.svcRspnData.isNullOrEmpty()) {
                            // An empty svcRspnData is skipped like a null one.
                            val firstItem = item.svcRspnData.first()
                            val checkAmtItem =
                                firstItem.f01?.toDoubleOrNull()

                            // Items whose first f01 is not a number are kept. A numeric f01 drops
                            // the item and sets the flag false unless an item has already been kept;
                            // a later non-numeric item sets it true again.
                            if (checkAmtItem == null) {
                                isFavoriteMarketValid = true
                                favoriteCoinLists.addAll(item.svcRspnData)
                            } else {
                                // Example: if the first f01 values are "BTC" then "1", the first
                                // item's entries are kept and the result stays valid. If "1" is
                                // the only item, the flag ends false and the error is recorded.
                                isFavoriteMarketValid = favoriteCoinLists.isNotEmpty()
                            }
                        }
                    }

                    if (isFavoriteMarketValid) {
                        val favoriteState = DataState.Success(FavoriteMarketModels(favoriteCoinLists))
                        VexkApplication.setFavoritesItems(favoriteState.data.marketLists)
                        viewModel.isFavoriteStatus()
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
