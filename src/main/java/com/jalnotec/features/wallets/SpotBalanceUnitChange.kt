/*
 * Stores the chosen balance unit code in shared Compose state, where every reader of balanceUnit
 * sees the new unit.
 */
package com.jalnotec.features.wallets

import androidx.compose.runtime.MutableState

internal class SpotBalanceUnitChange(
    private val balanceUnit: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(code: String) {
        balanceUnit.value = code
    }
}
