/*
 * True only when i is exactly 1 and v is zero, whatever n holds.
 */
package com.jalnotec.core.localization

internal object PluralRule195 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = i == 1L && v == 0
}
