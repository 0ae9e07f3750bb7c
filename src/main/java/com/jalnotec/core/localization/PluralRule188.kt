/*
 * True for any nonzero v, or for zero v with i modulo 100 of 3 or 4.
 */
package com.jalnotec.core.localization

internal object PluralRule188 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v == 0 && (3L <= i % 100L && i % 100L < 5L) || v != 0
}
