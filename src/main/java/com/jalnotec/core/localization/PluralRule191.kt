/*
 * True when f modulo 100 is 3 or 4, or v is zero and i modulo 100 is 3 or 4.
 */
package com.jalnotec.core.localization

internal object PluralRule191 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v == 0 && (3L <= i % 100L && i % 100L < 5L) || f % 100L in 3L..4L
}
