/*
 * Content-type lookup: indexing still throws when out of range. It always returns null.
 */
package com.jalnotec.features.trades.balance

internal class AssetListItemContentType(private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
