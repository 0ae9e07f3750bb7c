package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

/**
 * Show modal bottom sheet.
 *
 * @param modalBottomSheetState the sheet state to use.
 */
suspend fun showModalBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
) {
    // Suspends until the sheet's show animation ends, so it needs a coroutine.
    modalBottomSheetState.show()
}
