/*
 * Fully expands the network drawer through its state, suspending, so callers need a coroutine.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.material.BottomDrawerState

private suspend fun openChooseNetworkDrawer(drawerChooseNetworkInfoState: BottomDrawerState) {
    drawerChooseNetworkInfoState.expand()
}
