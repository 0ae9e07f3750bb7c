/*
 * Callback that sets the shared typeDrawer to 0 and then shows the bottom sheet; VndItemSelected
 * writes 1 to the same state.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenTypeSheet(
    private val typeDrawer: MutableIntState,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (() -> Unit) {
    override fun invoke() {
        typeDrawer.intValue = 0
        // show() suspends, hence the coroutine.
        scope.launch {
            modalBottomSheetState.show()
        }
    }
}
