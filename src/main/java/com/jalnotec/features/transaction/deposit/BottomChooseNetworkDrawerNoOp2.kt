/*
 * Supplies another no-argument callback whose every invocation does nothing at all.
 */
package com.jalnotec.features.transaction.deposit

private object BottomChooseNetworkDrawerNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
