/*
 * Returns true only for n exactly 1.0. Values like 1.0000001 give false.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule130 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return n == 1.0
    }
}
