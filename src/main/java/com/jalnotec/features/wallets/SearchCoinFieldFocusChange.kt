/*
 * Passes each focus change of the search field, unchanged, to the hideKeyBoard callback.
 */
package com.jalnotec.features.wallets

internal class SearchCoinFieldFocusChange(
    private val hideKeyBoard: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        hideKeyBoard(it)
    }
}
