/*
 * True for zero v and n outside 0 to 10 that divides by 10, so n = 20 passes and n = 10 fails.
 */
package com.jalnotec.core.localization

internal object PluralRule197 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v == 0 && !(n in 0.0..10.0) && n % 10.0 == 0.0
}
