/*
 * Predicate true when v is 0, i % 10 is 2 to 4 and i % 100 is outside 12 to 14, or when f passes
 * the same two remainder tests.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

/**
 * A singleton with no fields, so one shared instance can be passed wherever a five-argument
 * Boolean function is expected.
 */
internal object LocaleToPluralRule174 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * Since && binds tighter than ||, the two f tests form one conjunct; i=22 with v=0 gives true,
     * and i=12 gives false because 12 falls in the excluded range.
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
