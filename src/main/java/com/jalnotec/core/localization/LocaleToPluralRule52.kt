/*
 * Matches n equal to exactly 1.0, so 1.0 passes and 0.0 fails.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule52 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
