/*
 * A callback that, when invoked with true, asks the view model to load wallet history for the
 * selected status and date range.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState
import java.util.Date

internal class ReloadWalletHistory(
    private val viewModel: HistoryViewModel,
    private val selectedStatus: MutableState<Int>,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The state values are read at call time, so each reload uses the current selections; the
        // longs are converted as epoch milliseconds, and false does nothing.
        if (it) viewModel.getWalletHistory(
            typeIO = "2",
            typeStatus = selectedStatus.value,
            begin = Date(beginDate.value),
            end = Date(endDate.value),
            code = "",
            checkType = HistoryCheckType.RELOAD
        )
    }
}
