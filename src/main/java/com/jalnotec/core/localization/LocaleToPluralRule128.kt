/*
 * Predicate that is true only when n is exactly 1.0. It ignores its other four arguments.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule128 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return n == 1.0
    }
}
