/*
 * Matches only when n equals exactly 2.0; the remaining operands are unused.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule150 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n == 2.0)
    }
}
