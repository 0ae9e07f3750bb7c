/*
 * Predicate that tests i's last digits when v is zero, and f's last digits in every case, for 1
 * but not 11.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule137 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        // With v = 0, i = 31 passes. f = 11 fails the second test, while f = 21 passes it even
        // when v is nonzero.
        return (v == 0 && i % 10 == 1L && i % 100 != 11L) || (f % 10 == 1L && f % 100 != 11L)
    }
}
