/*
 * Returns true for n equal to 1.0 and false for anything else.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule56 : (Double, Long, Long, Int, Int) -> Boolean {

    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean = n.toDouble().equals(1.0)

}
