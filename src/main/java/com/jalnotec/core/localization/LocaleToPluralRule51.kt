/*
 * True only when n equals exactly 1.0; i, v, w, f unused.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule51 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
