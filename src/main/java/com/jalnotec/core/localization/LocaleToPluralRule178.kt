/*
 * Predicate true when v is 0 and i % 10 is 2, 3 or 4 while i % 100 is not 12, 13 or 14, or when f
 * passes those same checks.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule178 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * The f half needs no v check to match; i=44 with v=0 gives true, i=14 with v=0 and f=0 gives
     * false.
     */
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean =
        ((v == 0) &&
            (((i % 10) >= 2L) && ((i % 10) < 5L)) &&
            (!(((i % 100) >= 12L) && ((i % 100) < 15L)))) ||
            (((f % 10) >= 2L) && ((f % 10) < 5L)) &&
            (!(((f % 100) >= 12L) && ((f % 100) < 15L)))
}
