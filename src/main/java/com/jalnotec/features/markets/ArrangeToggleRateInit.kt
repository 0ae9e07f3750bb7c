/*
 * Creates a fresh toggle state for rate ordering, starting at NONE, each time it is invoked.
 */
package com.jalnotec.features.markets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ArrangeToggleRateInit : () -> MutableState<MarketsArrangeToggleState> {
    override fun invoke(): MutableState<MarketsArrangeToggleState> = mutableStateOf(MarketsArrangeToggleState.NONE)
}
