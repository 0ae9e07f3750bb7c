package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An action that hides the modal bottom sheet.
 *
 * @property scope the scope to launch the coroutine in.
 * @property modalBottomSheetState the bottom sheet state.
 */
class HideBottomSheetDismissAction(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // A plain callback cannot suspend, so hide() is launched in scope without waiting for it.
        this.scope.launch{ this@HideBottomSheetDismissAction.modalBottomSheetState.hide() }
    }
}
