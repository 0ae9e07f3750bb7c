/*
 * Returns true when v is 0 and i ends in 1 but not 11; for example i = 101 passes and i = 111
 * fails.
 */
package com.jalnotec.core.localization

object PluralRule222 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (v == 0 && i % 10 == 1.toLong() && i % 100 != 11.toLong()) true
            else false
        }
}
