/*
 * Invoking this creates a fresh mutable state starting at NONE, so no two callers share the same
 * toggle value.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FavoritesArrangeTogglePrice : () -> MutableState<MarketsArrangeToggleState> {
    override fun invoke(): MutableState<MarketsArrangeToggleState> =
        mutableStateOf(MarketsArrangeToggleState.NONE)
}
