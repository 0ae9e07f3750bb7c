/*
 * Matches exactly n equal to 1.0; every other argument is ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule48 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
