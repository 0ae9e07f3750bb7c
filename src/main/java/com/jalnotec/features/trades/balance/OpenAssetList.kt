/*
 * Suspending helper that fully expands the given drawer, rather than opening it partway.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.material.BottomDrawerState

suspend fun openAssetList(drawerState: BottomDrawerState) {
    drawerState.expand()
}
