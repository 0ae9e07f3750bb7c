/*
 * Returns true when n ends in 1 and n % 100 is not 11, 71 or 91; for example 31.0 passes and 171.0
 * fails.
 */
package com.jalnotec.core.localization

object PluralRule225 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 10 == 1.0 && n % 100 != 11.0 && n % 100 != 71.0 && n % 100 != 91.0) true
            else false
        }
}
