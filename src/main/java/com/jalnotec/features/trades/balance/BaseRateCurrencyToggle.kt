/*
 * Flips the shared boolean state on each call, so two calls restore the starting value.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.runtime.MutableState

internal class BaseRateCurrencyToggle(
    private val baseRateCurrency: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        baseRateCurrency.value = !baseRateCurrency.value
    }
}
