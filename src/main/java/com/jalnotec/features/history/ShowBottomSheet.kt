/*
 * A callback that opens a modal bottom sheet; show() suspends while it animates, so it runs in a
 * coroutine on the given scope.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomSheet(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { modalBottomSheetState.show() }
    }
}
