/*
 * True when v is zero and i is 2, 3 or 4, so i = 5 fails.
 */
package com.jalnotec.core.localization

internal object PluralRule202 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = (2L <= i && i < 5L) && v == 0
}
