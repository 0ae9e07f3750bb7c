package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

/**
 * Hides the modal bottom sheet.
 *
 * @param modalBottomSheetState the sheet state to use.
 */
suspend fun hideModalBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
) {
    // Suspends until the sheet's hide animation ends, so it needs a coroutine.
    modalBottomSheetState.hide()
}
