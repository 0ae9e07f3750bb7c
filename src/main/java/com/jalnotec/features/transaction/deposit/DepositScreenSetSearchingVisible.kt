/*
 * Turns a Compose boolean state into a setter callback, so each call writes the given visibility
 * flag directly.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.runtime.MutableState

private class DepositScreenSetSearchingVisible(
    private val isSearchingVisible: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isSearchingVisible.value = value
    }
}
