/*
 * Applies a chosen history filter: the four picked values are written to shared Compose state, the
 * wallet history is requested again as a FILTER check, and the bottom sheet is then hidden.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterApplier(
    private val selectedStatus: MutableState<Int>,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
    private val selectedCoin: MutableState<String>,
    private val viewModel: HistoryViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : Function4<Int, Long, Long, String, Unit> {
    override fun invoke(p1: Int, p2: Long, p3: Long, p4: String) {
        selectedStatus.value = p1
        beginDate.value = p2
        endDate.value = p3
        selectedCoin.value = p4
        // The request reads the state just written, so it uses the new filter; dates are epoch
        // milliseconds wrapped in Date.
        viewModel.getWalletHistory(
            "2",
            selectedStatus.value,
            Date(beginDate.value),
            Date(endDate.value),
            selectedCoin.value,
            HistoryCheckType.FILTER
        )
        // hide() suspends, so it runs in the scope and starts only after the request call returns.
        scope.launch {
            hideModalSheetOnFilter(modalBottomSheetState)
        }
    }
}
