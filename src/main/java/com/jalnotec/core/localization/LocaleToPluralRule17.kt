/*
 * Predicate that holds only for i equal to 1 together with v equal to 0, whatever n, f and e are.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule17 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = i == 1L && v == 0
}
