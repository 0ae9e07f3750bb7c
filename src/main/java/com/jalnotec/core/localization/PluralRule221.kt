/*
 * Returns true when v is 0 and i ends in 0 or in 5 to 9, or i % 100 is in 11..14.
 */
package com.jalnotec.core.localization

object PluralRule221 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(
            n: Double,
            i: Long,
            f: Long,
            v: Int,
            w: Int
        ) = run {
            // Because && binds first, each branch needs v == 0: i = 10 and i = 11 pass, and i = 21
            // fails.
            if (v == 0 && i%10 == 0.toLong() ||
                v == 0 && i%10 in 5..9 || v == 0 && i%100 in 11..14) true
            else false
        }
}
