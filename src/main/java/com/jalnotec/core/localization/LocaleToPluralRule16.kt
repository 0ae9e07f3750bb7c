/*
 * True only for i of 1 with v of 0; n, f and w are unused.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule16 : Function5<Double, Long, Long, Int, Int, Boolean> {

    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return i == 1L && v == 0
    }
}
