/*
 * Turns the response to a favorites add-or-remove request into a completion flag on
 * FuturesViewModel. A success needs the first record of the first service response to have a
 * non-null f01. In that case completedAddedRemovedFavoritesItem becomes true and the favorites
 * list is reloaded through resetFavoriteMarketList. Any other success shape sets the flag false
 * and copies the response code and message into vexkError. A thrown exception only reaches
 * vexkError and leaves the flag as it was.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import kotlinx.coroutines.flow.FlowCollector

class FavoritesAddedRemovedCollector(
    private val viewModel: FuturesViewModel
) : FlowCollector<DataState<UserFillerModelResponse>> {
    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
        when (state) {
            is DataState.Success -> {
                if (state.data is UserFillerModelResponse) {
                    // A null svcRspnList, or a null svcRspnData (the inner let then yields null),
                    // falls to the outer failure branch, and so does an empty svcRspnList.
                    state.data.svcRspnList?.let { serviceResponseList ->
                        serviceResponseList.firstOrNull()?.svcRspnData?.let { model ->
                            model.firstOrNull()?.f01?.let { code ->
                                viewModel.completedAddedRemovedFavoritesItem.value = true
                                // Only the null check on f01 matters, since its value is not
                                // otherwise used.
                                viewModel.resetFavoriteMarketList()
                            } ?: run {
                                viewModel.completedAddedRemovedFavoritesItem.value = false
                                viewModel.vexkError.value.set(
                                    state.data.apiRspnCd,
                                    state.data.apiRspnMsg
                                )
                            }
                        }
                    } ?: run {
                        viewModel.completedAddedRemovedFavoritesItem.value = false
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
