/*
 * Callback that writes the selection flag it receives into the shared selectedVnd state.
 */
package com.jalnotec.features.history

import androidx.compose.runtime.MutableState

internal class VndSelectedChanged(
    private val selectedVnd: MutableState<Boolean>,
) : ((Boolean) -> Unit) {
    override fun invoke(selected: Boolean) {
        selectedVnd.value = selected
    }
}
