/*
 * Click handler object for one tab: each call launches a coroutine in the given scope that jumps
 * the pager to index without animation.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MarketTabRowScrollAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { pagerState.scrollToPage(index) }
    }
}
