/*
 * Matches only n of 1.0, so 1.01 or 2.0 return false.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule159 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n == 1.0)
    }
}
