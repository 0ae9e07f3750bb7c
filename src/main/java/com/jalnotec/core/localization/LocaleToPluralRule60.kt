/*
 * Returns true only when n equals exactly 1.0, e.g. not 0.0.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule60 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
