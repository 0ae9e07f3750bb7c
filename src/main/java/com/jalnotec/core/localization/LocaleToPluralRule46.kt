/*
 * True when n lies in 0.0..1.0 or 11.0..99.0, both inclusive; 5.0 and 100.0 fail.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule46 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble()) ||
    11.0.rangeTo(99.0).contains(n.toDouble())

}
