/*
 * True only when i is 1 and v is 0, so i = 11 fails.
 */
package com.jalnotec.core.localization

internal object PluralRule20 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = i == 1L && v == 0
}
