/*
 * Only n matters here: true for exactly 1.0, false for 1.1.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule50 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
