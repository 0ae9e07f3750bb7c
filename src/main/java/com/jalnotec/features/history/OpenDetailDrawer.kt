/*
 * One-argument callback that opens the detail bottom sheet for a chosen order: it stores the
 * order, raises the drawer flag, then shows the sheet.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenDetailDrawer(
    private val selectedHistory: MutableState<HistorySpotOrder?>,
    private val isDetailDrawer: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : Function1<HistorySpotOrder, Unit> {
    override fun invoke(order: HistorySpotOrder) {
        // The order is stored first, so it is already set when the sheet opens.
        selectedHistory.value = order
        isDetailDrawer.value = true
        scope.launch {
            modalBottomSheetState.show()
        }
    }
}
