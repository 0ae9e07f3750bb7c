/*
 * Matches exactly n = 1.0; i, v, w and f play no part.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule58 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
