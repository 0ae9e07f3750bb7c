/*
 * Predicate true when v is 0 and i % 10 is 1 with i % 100 not 11, or when f % 10 is 1 with f % 100
 * not 11; i=41 with v=0 matches.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule179 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean =
        (v == 0 && i % 10 == 1L && i % 100 != 11L) || (f % 10 == 1L && f % 100 != 11L)
}
