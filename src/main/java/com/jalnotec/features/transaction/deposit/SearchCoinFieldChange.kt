/*
 * Handles each search-field edit by first reporting searching as active through the callback, then
 * storing the new field value in shared state.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class SearchCoinFieldChange(
    private val onSearching: (Boolean) -> Unit,
    private val searchQuery: MutableState<TextFieldValue>,
    private val viewModel: DepositViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        onSearching(true)
        searchQuery.value = value
        // Passes only the plain text, not selection or composition, to the view model's coin
        // search.
        viewModel.searchCoins(value.text)
    }
}
