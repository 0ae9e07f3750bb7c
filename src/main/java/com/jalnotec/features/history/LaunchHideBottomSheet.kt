/*
 * Wraps the suspending sheet hide as a plain no-argument callback by launching it in the given
 * scope.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchHideBottomSheet(

    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the hide runs later and stops if the scope is cancelled.
        scope.launch {
            HideBottomSheetInLaunch(
                modalBottomSheetState = modalBottomSheetState,
            ).invoke()

        }
    }

}
