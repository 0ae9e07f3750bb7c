/*
 * Maps a list index to its item, then to that item's content type.
 */
package com.jalnotec.features.markets

internal class MarketSearchPanelContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
