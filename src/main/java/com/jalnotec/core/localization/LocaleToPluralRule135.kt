/*
 * Predicate that matches n equal to 1.0, or a nonzero f whose i is 0 or 1.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule135 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        // && binds tighter than ||, so n = 0.5 with i = 0 and f = 5 passes, while n = 2.0 with f =
        // 0 fails.
        return n == 1.0 || f != 0L && (i == 0L || i == 1L)
    }
}
