/*
 * Tests the Double n directly, so n = 21.0 passes, n = 11.0 fails, and n = 1.5 fails because 1.5 %
 * 10 is 1.5.
 */
package com.jalnotec.core.localization

object PluralRule210 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n % 10 == 1.0 && n % 100 != 11.0) true
            else false
        }
}
