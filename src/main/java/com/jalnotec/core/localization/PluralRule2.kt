/*
 * True when i is zero or n equals exactly 1.0, so i = 0 passes for any v.
 */
package com.jalnotec.core.localization

internal object PluralRule2 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = i == 0L || n == 1.0
}
