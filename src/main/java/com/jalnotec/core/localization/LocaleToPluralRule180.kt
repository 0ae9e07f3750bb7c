/*
 * Predicate true when v is 0 and i % 10 lies in 2 to 4 with i % 100 outside 12 to 14, or when f
 * meets the same tests.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule180 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * && groups before ||, so the f clause is one conjunct that ignores v; i=102 with v=0 matches,
     * and f=13 with i=0 fails.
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
