/*
 * Adapts a per-market content-type function to the index-based form by reading items[index] first.
 */
package com.jalnotec.features.markets

import com.jalnotec.core.domain.model.markets.MarketModel

internal class FavoritesItemContentType(
    private val itemContentType: (MarketModel) -> Any?,
    private val items: List<MarketModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemContentType(items[index])
}
