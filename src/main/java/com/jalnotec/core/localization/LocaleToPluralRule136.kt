/*
 * Predicate that matches any nonzero f, or a zero f whose i ends in 1 but not in 11.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule136 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        // With f = 0, i = 21 passes and i = 11 fails. Kotlin's % keeps the sign, so i = -1 fails.
        return (f == 0L && i % 10 == 1L && i % 100 != 11L) || f != 0L
    }
}
