/*
 * Hides the held modal bottom sheet, suspending until done; call from a coroutine.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

class HideBottomSheetInLaunch(
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        modalBottomSheetState.hide()
    }
}
