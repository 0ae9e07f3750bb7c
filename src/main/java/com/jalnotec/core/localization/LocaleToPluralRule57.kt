/*
 * True only when n equals exactly 1.0; 2.0 gives false here.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule57 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
