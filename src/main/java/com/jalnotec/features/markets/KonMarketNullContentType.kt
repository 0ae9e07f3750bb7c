/*
 * Gives every item a null content type, whatever the item is.
 */
package com.jalnotec.features.markets

internal object KonMarketNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
