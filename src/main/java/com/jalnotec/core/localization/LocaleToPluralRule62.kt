/*
 * True for n of exactly 1.0; the remaining four arguments are ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule62 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
