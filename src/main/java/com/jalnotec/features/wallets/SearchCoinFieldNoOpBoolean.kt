package com.jalnotec.features.wallets

/** Stateless no-op callback that ignores its Boolean argument. */
internal object SearchCoinFieldNoOpBoolean : (Boolean) -> Unit {
    /**
     * The Boolean is ignored, so focus or toggle events passed here do nothing.
     */
    override fun invoke(value: Boolean) {
        /* intentional no-op */
    }
}
