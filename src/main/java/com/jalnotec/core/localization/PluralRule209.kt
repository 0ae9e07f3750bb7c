/*
 * Returns true when v is 0 and one of three cases holds: i ends in 0 or 1 but is not 1, i ends in
 * 5 to 9, or i % 100 is in 12..14.
 */
package com.jalnotec.core.localization

object PluralRule209 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            // Each && binds tighter than ||, so v == 0 belongs to every case: i = 11 passes, i = 1
            // fails, and i = 25 passes.
            if (v == 0 && i != (1).toLong() && i % 10 in 0..1 ||
                v == 0 && i % 10 in 5..9 || v == 0 && i % 100 in 12..14) true
            else false
        }
}
