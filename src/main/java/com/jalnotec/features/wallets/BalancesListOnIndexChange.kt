package com.jalnotec.features.wallets

/** Stateless no-op callback taking an Int, used by the balances list. */
internal object BalancesListOnIndexChange : (Int) -> Unit {
    /**
     * The index is ignored, so index changes passed here have no effect.
     */
    override fun invoke(idx: Int) {
        /* intentional no-op */
    }
}
