/*
 * Predicate that is true only when i is 0 or 1. It ignores n, f, v and w.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule13 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return i == 0L || i == 1L
    }
}
