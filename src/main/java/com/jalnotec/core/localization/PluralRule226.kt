/*
 * Returns true when n ends in 2 and n % 100 is not 12, 72 or 92; for example 2.0 passes and 192.0
 * fails.
 */
package com.jalnotec.core.localization

object PluralRule226 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 10 == 2.0 && n % 100 != 12.0 && n % 100 != 72.0 && n % 100 != 92.0) true
            else false
        }
}
