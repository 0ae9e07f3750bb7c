/*
 * Handles the response to adding or removing a favorite. The outcome depends on whether the first
 * data item has a non-null f01. If it does, completedAddedRemovedFavoritesItem becomes true and
 * the favorite market list is reset. If not, the flag becomes false and the response code and
 * message go to vexkError. An error state only reports its exception and leaves the flag
 * unchanged.
 */
package com.jalnotec.features.trades

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModel
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesAddedRemovedCollector(private val viewModel: TradeViewModel) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(value: DataState<UserFillerModelResponse>) {
        when (value) {
            is DataState.Success -> {
                if (value.data is UserFillerModelResponse) {
                    val svcRspnList = value.data.svcRspnList
                    if (svcRspnList != null) {
                        // firstOrNull() yields null on an empty list.
                        val responseItem: UserFillerModel? = svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                        // A missing item and an item with a null f01 both take the failure branch.
                        if (responseItem?.f01 != null) {
                            viewModel.completedAddedRemovedFavoritesItem.value = true
                            viewModel.resetFavoriteMarketList()
                        } else {
                            viewModel.completedAddedRemovedFavoritesItem.value = false
                            viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
                        }
                    }  else {
                        // Reached when svcRspnList is null; the flag is cleared before the error
                        // is set.
                        viewModel.completedAddedRemovedFavoritesItem.value = false
                        viewModel.vexkError.value.set(value.data.apiRspnCd, value.data.apiRspnMsg)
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
