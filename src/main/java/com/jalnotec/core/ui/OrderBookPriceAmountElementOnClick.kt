/*
 * Wraps a click callback, and invoking the wrapper simply forwards to it.
 */
package com.jalnotec.core.ui

private class OrderBookPriceAmountElementOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
