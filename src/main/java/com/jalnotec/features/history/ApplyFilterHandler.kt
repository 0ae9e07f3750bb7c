/*
 * Stores a filter's type, date range and pair in shared Compose state, requests spot trade history
 * tagged FILTER, then closes the sheet.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApplyFilterHandler(
    private val selectedType: MutableState<Int>,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
    private val selectedPair: MutableState<String>,
    private val viewModel: HistoryViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (Int, Long, Long, String) -> Unit {
    override fun invoke(type: Int, begin: Long, end: Long, pair: String) {
        selectedType.value = type
        beginDate.value = begin
        endDate.value = end
        selectedPair.value = pair
        // Reads back the values just written, so the request sees the new filter; begin and end
        // become Date objects from epoch milliseconds.
        viewModel.getSpotTradeHistory(
            selectedType.value,
            Date(beginDate.value),
            Date(endDate.value),
            selectedPair.value,
            HistoryCheckType.FILTER
        )
        // hide() suspends, so it is launched in the scope after the request is issued.
        scope.launch { modalBottomSheetState.hide() }
    }
}
