/*
 * Predicate that holds for v equal to 0 with i % 10 at 1 and i % 100 not 11, or for f % 10 at 1
 * with f % 100 not 11.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule177 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * For instance i=101 with v=0 gives true, and f=11 gives false even though f % 10 is 1.
     */
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean =
        (v == 0 && i % 10 == 1L && i % 100 != 11L) || (f % 10 == 1L && f % 100 != 11L)
}
