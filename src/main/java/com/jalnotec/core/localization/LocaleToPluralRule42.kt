/*
 * Matches n inside the closed range 0.0..1.0, so 1.0 passes and 1.01 fails.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule42 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble())

}
