package com.jalnotec.features.wallets

/** Stateless no-op callback without arguments used by the balances list. */
internal object BalancesListNoOp0 : Function0<Unit> {
    /**
     * Being an object, one shared instance serves every call site; invoking it changes nothing.
     */
    override fun invoke() {
        /* intentional no-op */
    }
}
