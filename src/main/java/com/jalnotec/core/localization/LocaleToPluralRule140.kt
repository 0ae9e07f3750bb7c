/*
 * Five-argument predicate that rejects a final digit of 4, 6 or 9. It checks i when v is zero and
 * f otherwise.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule140 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        // With v = 0, i = 16 gives false and i = 10 gives true. With v = 3, f = 9 gives false.
        return (v != 0 || i != 1L || i != 2L || i != 3L) &&
            ((v == 0 && i % 10 != 4L && i % 10 != 6L && i % 10 != 9L) ||
                (v != 0 && f % 10 != 4L && f % 10 != 6L && f % 10 != 9L))
    }
}
