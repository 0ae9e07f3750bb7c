/*
 * Each invocation returns a new MutableState for an arrange toggle, starting at NONE, for preview
 * use.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ForPreviewArrangeToggleName : () -> MutableState<MarketsArrangeToggleState> {
    override fun invoke(): MutableState<MarketsArrangeToggleState> =
        mutableStateOf(MarketsArrangeToggleState.NONE)
}
