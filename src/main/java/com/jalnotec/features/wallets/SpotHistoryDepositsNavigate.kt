/*
 * Opens the deposits view of the history screen by navigating to the history route with
 * "/deposits" appended.
 */
package com.jalnotec.features.wallets

import androidx.navigation.NavController
import com.jalnotec.core.navigation.Destination

internal class SpotHistoryDepositsNavigate(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(Destination.HISTORY.route + "/deposits")
    }
}
