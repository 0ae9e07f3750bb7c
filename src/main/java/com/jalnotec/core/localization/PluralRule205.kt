/*
 * True for i from 2 through 4 with zero v, so i = 4 passes and i = 5 fails.
 */
package com.jalnotec.core.localization

internal object PluralRule205 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = (2L <= i && i < 5L) && v == 0
}
