/*
 * Maps a list index to its item, then to that item's key.
 */
package com.jalnotec.features.markets

internal class MarketListByUsdtItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
