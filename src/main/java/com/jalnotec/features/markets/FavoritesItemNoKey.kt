/*
 * Per-market function that ignores its argument and always returns null.
 */
package com.jalnotec.features.markets

import com.jalnotec.core.domain.model.markets.MarketModel

internal object FavoritesItemNoKey : (MarketModel) -> Any? {
    override fun invoke(item: MarketModel): Any? = null
}
