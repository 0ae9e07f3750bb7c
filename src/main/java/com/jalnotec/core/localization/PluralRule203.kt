/*
 * True for any nonzero v, whatever the other arguments hold.
 */
package com.jalnotec.core.localization

internal object PluralRule203 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v != 0
}
