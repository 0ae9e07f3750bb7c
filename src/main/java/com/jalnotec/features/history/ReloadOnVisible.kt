/*
 * Reloads wallet history whenever it is called with true, using the current status and date range;
 * false does nothing.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState
import java.util.Date

internal class ReloadOnVisible(
    private val viewModel: HistoryViewModel,
    private val selectedStatus: MutableState<Int>,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
) : ((Boolean) -> Unit) {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            // The coin argument is passed empty here, unlike in FilterSelected, and the call is
            // tagged RELOAD.
            viewModel.getWalletHistory(
                "1",
                selectedStatus.value,
                Date(beginDate.value),
                Date(endDate.value),
                "",
                HistoryCheckType.RELOAD
            )
        }
    }
}
