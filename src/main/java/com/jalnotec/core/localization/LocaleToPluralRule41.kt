/*
 * True for any n from 0.0 through 1.0, ends included; i, v, w, f ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule41 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble())

}
