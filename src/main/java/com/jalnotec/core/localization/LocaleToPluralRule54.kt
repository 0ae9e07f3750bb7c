/*
 * True when n is exactly 1.0; no other argument changes the result.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule54 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
