package com.jalnotec.features.history

import com.jalnotec.core.domain.model.history.HistorySpotOrder

/**
 * A [key] using list item.
 *
 * @property key the key using list item.
 * @property items the items of the list.
 */
class OrderHistoryListItemKey(
    private val key: (Int, HistorySpotOrder) -> Any,
    private val items: List<HistorySpotOrder>,
) : (Int) -> Any {

    /**
     * The key function gets both the index and the item at that index; an index outside items
     * throws.
     */
    override fun invoke(i: Int): Any {
        return this.key(i, items[i])
    }
}
