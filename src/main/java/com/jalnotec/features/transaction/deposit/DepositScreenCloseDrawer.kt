/*
 * Closes the network drawer through its state; suspends, so callers need a coroutine.
 */
package com.jalnotec.features.transaction.deposit

import androidx.compose.material.BottomDrawerState

private suspend fun closeDrawer(drawerChooseNetworkInfoState: BottomDrawerState) {
    drawerChooseNetworkInfoState.close()
}
