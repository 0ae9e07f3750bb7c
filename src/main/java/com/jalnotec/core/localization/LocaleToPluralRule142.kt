/*
 * Predicate that matches n ending in 1 but not 11, or f ending in 1, with the 11 exclusion applied
 * only when v is 2.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule142 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        // n = 21 passes and n = 111 fails the first test. With v = 1 and f = 11, the last clause
        // still returns true.
        return (n % 10 == 1.0 && n % 100 != 11.0) ||
            (v == 2 && f % 10 == 1L && f % 100 != 11L) ||
            (v != 2 && f % 10 == 1L)
    }
}
