/*
 * Matches i equal to 2 with v zero, and n and f play no part.
 */
package com.jalnotec.core.localization

internal object PluralRule199 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = i == 2L && v == 0
}
