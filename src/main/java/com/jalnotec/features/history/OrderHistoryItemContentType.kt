package com.jalnotec.features.history

import com.jalnotec.core.domain.model.history.HistorySpotOrder

/**
 * A [contentType] using list item.
 *
 * @property items the referred list items.
 */
class OrderHistoryItemContentType(
    private val items: List<HistorySpotOrder>,
) : (Int) -> Any? {

    /**
     * Every index yields null; the item lookup still throws for an index outside items.
     */
    override fun invoke(i: Int): Any? {
        val item = this.items[i]
        return null
    }
}
