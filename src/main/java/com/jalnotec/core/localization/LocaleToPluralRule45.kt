/*
 * Matches n from 0.0 to 1.0 inclusive, so 0.25 passes and 2.0 fails.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule45 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble())

}
