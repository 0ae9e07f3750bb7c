/*
 * Item-to-key function that returns null for every item given.
 */
package com.jalnotec.features.markets

internal object MarketSearchPanelNullKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
