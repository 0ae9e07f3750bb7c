/*
 * True only for n of exactly 1.0, so 1.0001 returns false.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule59 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
