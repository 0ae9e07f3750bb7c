/*
 * Handles edits to the coin search field by first passing the new text to onSearching, then
 * storing the whole value, cursor and selection included, in shared state.
 */
package com.jalnotec.features.wallets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchCoinFieldQueryChange(
    private val onSearching: (String) -> Unit,
    private val searchQuery: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        onSearching(it.text)
        searchQuery.value = it
    }
}
