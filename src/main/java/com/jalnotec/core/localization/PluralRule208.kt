/*
 * Returns true when v is 0, i ends in 2 to 4, and i % 100 is outside 12..14; for example i = 23
 * passes and i = 13 fails.
 */
package com.jalnotec.core.localization

object PluralRule208 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (v == 0 && (i % 10 in 2..4 && i % 100 !in 12..14)) true
            else false
        }
}
