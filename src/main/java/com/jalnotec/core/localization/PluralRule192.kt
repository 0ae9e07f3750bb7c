/*
 * True when v is zero and i modulo 100 is 1, or f modulo 100 is 1, as for f = 201.
 */
package com.jalnotec.core.localization

internal object PluralRule192 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v == 0 && i % 100L == 1L || f % 100L == 1L
}
