package com.jalnotec.features.trades

// No-op lambda taking an index
private object OpenOrdersListViewNoOp1 : (Int) -> Unit {
    /**
     * The index is ignored, and any value, including negative ones, does nothing.
     */
    override fun invoke(p1: Int) {
    }
}
