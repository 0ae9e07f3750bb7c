/*
 * Matches only when n is exactly zero; i, f, v and w are ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule145 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n == 0.0)
    }
}
