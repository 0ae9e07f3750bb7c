/*
 * True when v is zero and n, outside 0 to 10, is a multiple of 10, such as 30.
 */
package com.jalnotec.core.localization

internal object PluralRule200 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v == 0 && !(n in 0.0..10.0) && n % 10.0 == 0.0
}
