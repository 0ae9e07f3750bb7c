/*
 * Tests n against the inclusive range 0.0..1.0; only n affects the result.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule44 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = 0.0.rangeTo(1.0).contains(n.toDouble())

}
