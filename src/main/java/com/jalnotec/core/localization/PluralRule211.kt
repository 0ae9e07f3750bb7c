/*
 * Uses closed Double ranges, so fractional remainders count: n = 22.0 and n = 2.5 pass, and n =
 * 12.0 fails.
 */
package com.jalnotec.core.localization

object PluralRule211 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 10 in 2.0..4.0 && n % 100 !in 12.0..14.0) true
            else false
        }
}
