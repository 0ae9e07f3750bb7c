/*
 * Hides the bottom sheet after FilterApplier applies a filter; suspends.
 */
package com.jalnotec.features.history

import androidx.compose.material.ModalBottomSheetState

suspend fun hideModalSheetOnFilter(
    modalBottomSheetState: ModalBottomSheetState
) = modalBottomSheetState.hide()
