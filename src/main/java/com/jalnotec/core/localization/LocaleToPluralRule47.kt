/*
 * True only when n equals exactly 1.0; 1.5 and 2.0 fail.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule47 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
