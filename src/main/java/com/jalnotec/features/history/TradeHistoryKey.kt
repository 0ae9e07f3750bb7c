/*
 * Builds each lazy list key from the index and its item.
 */
package com.jalnotec.features.history

private class TradeHistoryKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
