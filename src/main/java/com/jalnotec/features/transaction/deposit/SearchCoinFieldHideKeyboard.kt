/*
 * Passes each boolean it receives unchanged to the given keyboard-hiding callback.
 */
package com.jalnotec.features.transaction.deposit

private class SearchCoinFieldHideKeyboard(
    private val hideKeyBoard: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        hideKeyBoard(value)
    }
}
