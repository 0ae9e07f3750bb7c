/*
 * Suspends until the given bottom drawer state finishes animating to closed.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.compose.material.BottomDrawerState

private suspend fun closeDrawer(drawerScanQrState: BottomDrawerState) {
  drawerScanQrState.close()
}
