/*
 * Sets a Compose selection flag from a boolean.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.runtime.MutableState

private class DepositScreenToggleAction(
    private val selectedAction: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Stores the inverse: passing true sets the state to false, and false sets it to true.
        selectedAction.value = !value
    }
}
