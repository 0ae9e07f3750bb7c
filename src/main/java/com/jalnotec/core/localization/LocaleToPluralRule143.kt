/*
 * Boolean test over five operands: true if n mod 10 is 0, n mod 100 is 11..19, or v is 2 and f mod
 * 100 is 11..19.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule143 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n % 10 == 0.0 || ((n % 100) in 11.0..19.0) || (v == 2 && (f % 100) in 11L..19L))
    }
}
