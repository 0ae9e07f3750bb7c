/*
 * Returns true for n = 0.0, or when n % 100 is in 2..10; for example 105.0 passes and 1.0 fails.
 */
package com.jalnotec.core.localization

object PluralRule217 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            // The n == 0.0 check is separate because 0 % 100 is 0, which lies outside 2..10.
            if (n == 0.0 || n % 100 in 2.0..10.0) true
            else false
        }
}
