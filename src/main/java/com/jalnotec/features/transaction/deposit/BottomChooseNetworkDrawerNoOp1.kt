/*
 * Supplies a no-argument callback whose every invocation simply does nothing at all.
 */
package com.jalnotec.features.transaction.deposit

private object BottomChooseNetworkDrawerNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
