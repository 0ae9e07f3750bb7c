/*
 * Hides the bottom sheet; LaunchHideSheet runs it inside a launched coroutine.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

suspend fun hideModalSheetOnOpen(
    modalBottomSheetState: ModalBottomSheetState
) = modalBottomSheetState.hide()
