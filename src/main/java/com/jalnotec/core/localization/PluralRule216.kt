/*
 * Returns true only when n is exactly 1.0, so 1.5 and 2.0 both give false.
 */
package com.jalnotec.core.localization

object PluralRule216 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (n == 1.0) true
            else false
        }
}
