/*
 * A boolean callback that ignores its argument and does nothing at all.
 */
package com.jalnotec.features.transaction.deposit

private object SearchCoinFieldNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
