/*
 * Returns true when n ends in 2 to 9 outside the 11..19 band of n % 100; for example 35.0 passes
 * and 115.0 fails.
 */
package com.jalnotec.core.localization

object PluralRule214 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 10 in 2.0..9.0 && n % 100 !in 11.0..19.0) true
            else false
        }
}
