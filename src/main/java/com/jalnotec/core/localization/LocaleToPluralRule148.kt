/*
 * Matches only when n equals 1.0, so 1.5 or 2.0 both give false.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule148 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n == 1.0)
    }
}
