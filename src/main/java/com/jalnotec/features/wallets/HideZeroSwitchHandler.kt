/*
 * Builds a switch callback that stores the new checked value in the given state.
 */
package com.jalnotec.features.wallets

import androidx.compose.runtime.MutableState

fun HideZeroSwitchHandler(switchHideZeroOn: MutableState<Boolean>) = fun(checked: Boolean) {
    switchHideZeroOn.value = checked
}
