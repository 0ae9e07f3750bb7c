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
class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // hide() suspends, so it is launched in scope; invoke returns before the sheet is hidden.
        this.scope.launch{ this@HideBottomSheetAction.modalBottomSheetState.hide() }
    }
}
