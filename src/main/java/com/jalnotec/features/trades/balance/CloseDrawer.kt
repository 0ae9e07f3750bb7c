/*
 * Suspending helper that closes the given bottom drawer; it must run inside a coroutine.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.material.BottomDrawerState

suspend fun closeDrawer(drawerState: BottomDrawerState) {
    drawerState.close()
}
