package com.jalnotec.features.wallets

/** Stateless no-op callback without arguments used by the total balance overview. */
internal object OverviewNoOp0 : Function0<Unit> {
    /**
     * One shared instance; calling it leaves the overview unchanged.
     */
    override fun invoke() {
        /* intentional no-op */
    }
}
