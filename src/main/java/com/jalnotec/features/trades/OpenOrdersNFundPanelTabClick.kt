/*
 * Binds one fixed tab index so a zero-argument click forwards it to onChangedTabIndex.
 */
package com.jalnotec.features.trades

private class OpenOrdersNFundPanelTabClick(
    private val onChangedTabIndex: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onChangedTabIndex(index)
    }
}
