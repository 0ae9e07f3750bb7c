/*
 * Predicate that matches n ending in zero or in the teens, or, when v is 2, f ending in the teens.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule141 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        // The double range is closed and continuous, so n = 15.5 passes the middle test. n = 0 and
        // n = 110 pass the first test.
        return (n % 10 == 0.0) ||
            (n % 100 in 11.0..19.0) ||
            (v == 2 && f % 100 in 11L..19L)
    }
}
