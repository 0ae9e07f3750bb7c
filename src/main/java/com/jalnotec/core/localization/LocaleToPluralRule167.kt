/*
 * Predicate true when i is 0 or n is exactly 1.0, so i=0 gives true while n=1.5 with i=1 gives
 * false.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule167 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = i == 0L || n == 1.0
}
