/*
 * Handles a tap on a VND deposit or withdraw entry: it remembers the entry, asks the view model
 * for its detail by f07, and opens the bottom sheet with typeDrawer set to 1.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VndItemSelected(
    private val selectedVndItemForDetail: MutableState<HistoryWalletDepositWithdraw?>,
    private val viewModel: HistoryViewModel,
    private val typeDrawer: MutableIntState,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : ((HistoryWalletDepositWithdraw) -> Unit) {
    override fun invoke(historyWalletDepositWithdraw: HistoryWalletDepositWithdraw) {
        selectedVndItemForDetail.value = historyWalletDepositWithdraw
        viewModel.getDepositVNDDetailInfo(historyWalletDepositWithdraw.f07)
        // The state was just set from a non-null parameter, so this branch is taken on every call.
        if (selectedVndItemForDetail.value != null) {
            typeDrawer.intValue = 1
            scope.launch {
                modalBottomSheetState.show()
            }
        }
    }
}
