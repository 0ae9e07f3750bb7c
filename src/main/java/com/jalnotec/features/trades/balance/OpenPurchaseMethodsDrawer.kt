/*
 * Same expand call as the asset-list opener, applied to whichever drawer state is passed.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.material.BottomDrawerState

suspend fun openPurchaseMethodsDrawer(drawerState: BottomDrawerState) {
    drawerState.expand()
}
