/*
 * Navigates the given controller to the withdrawals route under the history destination.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.navigation.NavController
import com.jalnotec.core.navigation.Destination

private class WithdrawalDetailOpenWithdrawalHistory(
    private val navController: NavController,
    ) : Function0<Unit> {

    /**
     * The route string is the history destination's route with the literal "/withdrawals" segment
     * appended.
     */
    override fun invoke() =
      navController.navigate(Destination.HISTORY.route + "/withdrawals")
}
