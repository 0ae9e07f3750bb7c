/*
 * Suspends until the given bottom drawer state finishes expanding to full height.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.compose.material.BottomDrawerState

private suspend fun openChooseNetworkDrawer(drawerScanQrState: BottomDrawerState) {
  drawerScanQrState.expand()
}
