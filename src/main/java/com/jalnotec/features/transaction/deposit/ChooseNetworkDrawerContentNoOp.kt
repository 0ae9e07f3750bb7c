/*
 * Supplies a no-argument callback whose every invocation does nothing at all.
 */
package com.jalnotec.features.transaction.deposit

private object ChooseNetworkDrawerContentNoOp : () -> Unit {
    override fun invoke() {
    }
}
