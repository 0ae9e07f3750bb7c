package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Custom action to call on filter order history.
 *
 * @property beginDate the begin date.
 * @property endDate the end date.
 * @property selectedPair the pair to filter by.
 * @property viewModel the feature's viewModel.
 * @property scope the scope to launch the coroutine in.
 * @property modalBottomSheetState the bottom sheet state.
 */
class FilterOrderHistoryAction(
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
    private val selectedPair: MutableState<String>,
    private val viewModel: HistoryViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (Long, Long, String) -> Unit {

    override fun invoke(
        beginDate: Long,
        endDate: Long,
        selectedPair: String,
    ) {
        // The states are written first so the screen keeps the chosen filter. The query below
        // reads these same values back. Begin and end are epoch milliseconds, as Date(Long)
        // expects.
        this.beginDate.value = beginDate
        this.endDate.value = endDate
        this.selectedPair.value = selectedPair
        this.viewModel.getSpotOrderHistory(
            begin = Date(this.beginDate.value),
            end = Date(this.endDate.value),
            pairCode = this.selectedPair.value,
            checkType = HistoryCheckType.FILTER,
        )
        // The hide is launched, so invoke returns without waiting for the sheet to close.
        this.scope.launch { this@FilterOrderHistoryAction.modalBottomSheetState.hide() }
    }
}
