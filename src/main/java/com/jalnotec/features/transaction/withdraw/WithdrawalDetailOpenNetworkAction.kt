/*
 * Wraps a plain no-argument callback as a Function0 object that just calls it.
 */
package com.jalnotec.features.transaction.withdraw

private class WithdrawalDetailOpenNetworkAction(
    private val openChooseNetworkDrawer: () -> Unit,
) : Function0<Unit> {

    override fun invoke() = openChooseNetworkDrawer()
}
