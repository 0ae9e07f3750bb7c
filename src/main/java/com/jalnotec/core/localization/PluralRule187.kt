/*
 * True only when v is zero and i modulo 100 is 2, as for i = 302.
 */
package com.jalnotec.core.localization

internal object PluralRule187 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v == 0 && i % 100L == 2L
}
