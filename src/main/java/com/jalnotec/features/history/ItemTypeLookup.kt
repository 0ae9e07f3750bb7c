package com.jalnotec.features.history

// Items have no content type: the item is read, but null is returned.
class ItemTypeLookup(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Reading items[p1] still throws for an out-of-range index before null is returned.
     */
    override fun invoke(p1: Int): Any? = items[p1].let { null }
}
