/*
 * A callback that stores the given flag in shared Compose state, recomposing its readers.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState

internal class SetSelectedVnd(
    private val selectedVnd: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isVnd: Boolean) {
        selectedVnd.value = isVnd
    }
}
