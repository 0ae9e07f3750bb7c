/*
 * No-argument callback that closes the history detail bottom sheet: it clears the drawer flag,
 * then hides the sheet.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissDetailDrawer(
    private val isDetailDrawer: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        isDetailDrawer.value = false
        // hide() suspends, so it runs in the supplied scope.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
