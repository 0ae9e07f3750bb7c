/*
 * Click callback that closes the modal bottom sheet by launching its suspending hide() in the
 * given scope, so the click itself returns at once.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideSheetFilterClick(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { modalBottomSheetState.hide() }
    }
}
