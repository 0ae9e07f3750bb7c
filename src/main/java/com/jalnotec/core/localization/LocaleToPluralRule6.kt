/*
 * True when i equals 0L or n equals exactly 1.0; other arguments ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule6 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = i.equals(0L) || n.toDouble().equals(1.0)

}
