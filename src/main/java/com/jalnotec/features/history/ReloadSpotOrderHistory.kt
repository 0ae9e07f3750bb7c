/*
 * Callback that, when passed true, refetches spot order history from the view model using the
 * current filter states; false does nothing.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState
import java.util.Date

internal class ReloadSpotOrderHistory(
    private val viewModel: HistoryViewModel,
    private val beginDate: MutableState<Long>,
    private val endDate: MutableState<Long>,
    private val selectedPair: MutableState<String>,
) : Function1<Boolean, Unit> {
    override fun invoke(shouldReload: Boolean) {
        if (shouldReload) {
            // Date reads each Long as epoch milliseconds, and the call is tagged RELOAD.
            viewModel.getSpotOrderHistory(Date(beginDate.value),Date(endDate.value), selectedPair.value, HistoryCheckType.RELOAD)
        }
    }

}
