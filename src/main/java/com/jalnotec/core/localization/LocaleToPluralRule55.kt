/*
 * Matches n of exactly 1.0 only, so 10.0 and 0.5 fail.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule55 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
