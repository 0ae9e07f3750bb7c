/*
 * Returns true whenever f is nonzero and ignores the other four arguments.
 */
package com.jalnotec.core.localization

object PluralRule215 : (Double, Long, Long, Int, Int) -> Boolean {
    override operator fun
        invoke(n: Double, i: Long, f: Long, v: Int, w: Int) = run {
            if (f != 0.toLong()) true
            else false
        }
}
