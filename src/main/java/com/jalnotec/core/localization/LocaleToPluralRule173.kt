/*
 * Predicate true when v is 0, i % 10 is 1 and i % 100 is not 11, or when f % 10 is 1 and f % 100
 * is not 11.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule173 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * The f clause does not check v, so f=1 makes the result true even when v is nonzero; i=21
     * with v=0 matches, while i=11 does not.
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
