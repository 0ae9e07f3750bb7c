/*
 * Returns true only when i equals 1 and v is 0; this is the same check as PluralRule21.
 */
package com.jalnotec.core.localization

object PluralRule22 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (i == (1).toLong() && v == 0) true
            else false
        }
}
