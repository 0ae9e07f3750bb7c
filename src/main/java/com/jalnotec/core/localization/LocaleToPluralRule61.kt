/*
 * Matches n equal to exactly 1.0; every other input yields false.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule61 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
