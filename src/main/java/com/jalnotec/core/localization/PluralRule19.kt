/*
 * True only for i equal to 1 with v zero, so i = 1 with v = 1 fails.
 */
package com.jalnotec.core.localization

internal object PluralRule19 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = i == 1L && v == 0
}
