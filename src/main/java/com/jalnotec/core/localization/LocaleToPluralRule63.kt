/*
 * Returns true only for n exactly 1.0, so 7.0 returns false.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule63 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
