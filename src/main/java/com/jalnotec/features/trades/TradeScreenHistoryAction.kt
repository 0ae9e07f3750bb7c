/*
 * Opens the history screen with "trade" appended as an extra route segment, giving route/trade.
 */
package com.jalnotec.features.trades

import androidx.navigation.NavController

import com.jalnotec.core.navigation.Destination

internal class TradeScreenHistoryAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Destination.HISTORY.route + "/" + "trade")
    }
}
