/*
 * Re-requests spot trade history with the filter currently held in shared Compose state, tagged
 * RELOAD, when called with true.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState
import java.util.Date

internal class ReloadHandler(
    private val viewModel: HistoryViewModel,
    private val selectedType: MutableState<Int>,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
    private val selectedPair: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(reload: Boolean) {
        // A false flag does nothing; no state is changed here, so a reload repeats the last stored
        // filter.
        if (reload) {
            viewModel.getSpotTradeHistory(
                selectedType.value,
                Date(beginDate.value),
                Date(endDate.value),
                selectedPair.value,
                HistoryCheckType.RELOAD
            )
        }
    }
}
