/*
 * Click callback that opens the modal bottom sheet by launching its suspending show() in the given
 * scope.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowSheetClick(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { modalBottomSheetState.show() }
    }
}
