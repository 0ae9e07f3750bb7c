/*
 * Handles each search text change: signals that searching has started, marks the cancel control
 * visible, stores the new field value and asks the view model to search with its text.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class MarketSearchTextChange(
    private val onSearching: (Boolean) -> Unit,
    private val isCancelVisible: MutableState<Boolean>,
    private val searchQuery: MutableState<TextFieldValue>,
    private val viewModel: MarketsViewModel
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        val query = it
        onSearching(true)
        isCancelVisible.value = true
        searchQuery.value = query
        viewModel.searchMarkets(query.text)
    }
}
