/*
 * Returns true when n ends in 1 but n % 100 is outside 11..19; for example 21.0 passes and 111.0
 * fails.
 */
package com.jalnotec.core.localization

object PluralRule213 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 10 == 1.0 && n % 100 !in 11.0..19.0) true
            else false
        }
}
