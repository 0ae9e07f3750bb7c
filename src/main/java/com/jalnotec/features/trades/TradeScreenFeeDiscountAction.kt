/*
 * Opens the fee discount screen by navigating to its destination route when invoked.
 */
package com.jalnotec.features.trades

import androidx.navigation.NavController

import com.jalnotec.core.navigation.Destination

internal class TradeScreenFeeDiscountAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Destination.FEE_DISCOUNT.route)
    }
}
