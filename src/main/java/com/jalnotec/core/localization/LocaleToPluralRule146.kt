/*
 * True when i is 0 or 1 and n is nonzero, so i 0 with n 0.5 matches but n 0 does not.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule146 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (i == 0L || i == 1L) && n != 0.0
    }
}
