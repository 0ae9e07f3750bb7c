/*
 * Returns true when n ends in 0 or in 5 to 9, or n % 100 is in 11..14; for example 20.0 and 13.0
 * pass and 3.0 fails.
 */
package com.jalnotec.core.localization

object PluralRule212 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            // n % 10 == 0 || 5 <= n % 10 <= 9 || 11 <= n % 100 <= 14
            val mod10 = n % 10
            if (mod10 == 0.0 || mod10 in 5.0..9.0 || n % 100 in 11.0..14.0) true
            else false
        }
}
