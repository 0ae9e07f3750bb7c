/*
 * Applies a chosen filter: it stores status, date range and coin in shared states, asks the view
 * model for history with them, then hides the bottom sheet. The dates are epoch milliseconds
 * turned into Date objects.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FilterSelected(
    private val selectedStatus: MutableState<Int>,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
    private val selectedCoin: MutableState<String>,
    private val viewModel: HistoryViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : ((Int, Long, Long, String) -> Unit) {
    override fun invoke(statusType: Int, dateBegin: Long, dateEnd: Long, coinSelected: String) {
        selectedStatus.value = statusType
        beginDate.value = dateBegin
        endDate.value = dateEnd
        selectedCoin.value = coinSelected
        // Reads the states just written, so the request uses the new values, and FILTER tags it as
        // a filter query.
        viewModel.getWalletHistory(
            "1",
            selectedStatus.value,
            Date(beginDate.value),
            Date(endDate.value),
            selectedCoin.value,
            HistoryCheckType.FILTER
        )
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
