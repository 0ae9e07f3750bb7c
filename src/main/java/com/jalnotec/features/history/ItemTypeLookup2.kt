/*
 * Gives every item a null content type; an out-of-range index still throws.
 */
package com.jalnotec.features.history

class ItemTypeLookup2(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = items[p1].let { null }
}
