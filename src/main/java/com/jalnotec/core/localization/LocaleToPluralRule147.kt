/*
 * Returns true only for n equal to 0.0; the other four operands are unused.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule147 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return (n == 0.0)
    }
}
