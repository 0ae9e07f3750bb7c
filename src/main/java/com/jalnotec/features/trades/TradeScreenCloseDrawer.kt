/*
 * Closes the bottom drawer, suspending the caller until the close completes.
 */
package com.jalnotec.features.trades

import androidx.compose.material.BottomDrawerState

/**
 * 드로어 닫기
 */
private suspend fun tradeScreenCloseDrawer(drawerTypeInfoState: BottomDrawerState) {
    drawerTypeInfoState.close()
}
