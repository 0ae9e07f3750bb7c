/*
 * Returns true only for n of exactly 1.0; 3.0 returns false.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule53 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
