package com.jalnotec.features.wallets

/** Stateless no-op callback taking a Boolean, used by the balances list. */
internal object BalancesListOnToggle : (Boolean) -> Unit {
    /**
     * The Boolean is ignored, so toggles passed here change no state.
     */
    override fun invoke(value: Boolean) {
        /* intentional no-op */
    }
}
