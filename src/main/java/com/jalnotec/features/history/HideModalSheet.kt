/*
 * Suspends until the modal bottom sheet finishes hiding; needs a coroutine.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

suspend fun hideModalSheet(
    modalBottomSheetState: ModalBottomSheetState
) = modalBottomSheetState.hide()
