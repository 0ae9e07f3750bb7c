/*
 * Adapts a per-market key function to an index-based key lambda by passing items[index] to it.
 */
package com.jalnotec.features.markets

import com.jalnotec.core.domain.model.markets.MarketModel

internal class FavoritesItemKey(
    private val itemKey: (MarketModel) -> Any,
    private val items: List<MarketModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = itemKey(items[index])
}
