/*
 * Predicate true when e, v are 0 and i is a nonzero multiple of 1000000, or when e is outside 0 to
 * 5; n and f are unused.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule182 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * i=2000000 with e=0 and v=0 matches; a negative e or e=6 matches regardless of i.
     */
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = (e == 0 && i != 0L && i % 1000000 == 0L && v == 0) || !(e >= 0 && e < 6)
}
