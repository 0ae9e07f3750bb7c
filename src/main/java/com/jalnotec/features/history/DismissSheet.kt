/*
 * Callback that hides the bottom sheet.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissSheet(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (() -> Unit) {
    override fun invoke() {
        // hide() suspends during the animation, so it is launched on the given scope.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
