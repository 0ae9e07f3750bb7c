/*
 * Returns true when n lies in 0.0..1.0 inclusive, such as 0.5; other arguments ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule40 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble())

}
