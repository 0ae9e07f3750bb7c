/*
 * True for n ending in 1 but not 11, for v of 2 with f likewise, or for any other v with f mod 10
 * equal to 1.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule144 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n % 10 == 1.0 && n % 100 != 11.0 || (v == 2 && f % 10 == 1L && f % 100 != 11L) || (v != 2 && f % 10 == 1L))
    }
}
