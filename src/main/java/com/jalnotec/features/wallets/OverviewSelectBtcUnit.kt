/*
 * Handles picking BTC from the balance unit dropdown: it clears the shared open flag, closing the
 * dropdown, then reports "BTC" to the listener.
 */
package com.jalnotec.features.wallets

import androidx.compose.runtime.MutableState

internal class OverviewSelectBtcUnit(
    private val isUnitDropDown: MutableState<Boolean>,
    private val onChangedBalanceDropdown: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        isUnitDropDown.value = false
        onChangedBalanceDropdown("BTC")
    }
}
