/*
 * Turns a per-item key function into a key lookup by list index.
 */
package com.jalnotec.features.markets

internal class FuturesMarketKeyAt<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
