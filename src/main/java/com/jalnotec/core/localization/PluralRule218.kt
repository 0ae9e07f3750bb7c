/*
 * Returns true when n % 100 is in 11..19; for example 113.0 passes and 20.0 fails.
 */
package com.jalnotec.core.localization

object PluralRule218 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 100 in 11.0..19.0) true
            else false
        }
}
