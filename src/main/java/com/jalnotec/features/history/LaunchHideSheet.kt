/*
 * A no-argument handler that launches a coroutine in the given scope to hide the bottom sheet,
 * returning before the sheet has closed.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchHideSheet(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { hideModalSheetOnOpen(modalBottomSheetState) }
    }

}
