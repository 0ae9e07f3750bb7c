package com.jalnotec.features.history

private class TradeHistoryContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items have no content type; the item is only read to check the index.
        items[index]
        // Every row gets a null content type. A bad index throws first.
        return null
    }
}
