/*
 * True only for n within 0.0..1.0 inclusive; 0.0 passes, negative values fail.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule43 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble())

}
