/*
 * Writes each selected tab index into shared Compose int state, recomposing its readers.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.MutableIntState

internal class TradeScreenBottomTabSelected(
    private val bottomTabIndex: MutableIntState
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        bottomTabIndex.intValue = index
    }
}
