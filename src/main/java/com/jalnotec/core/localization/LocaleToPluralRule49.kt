/*
 * Returns true for n of exactly 1.0 and false otherwise, e.g. 0.99.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule49 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
