/*
 * Predicate true when n lies in the closed range 2.0 to 10.0, so fractional values such as 2.5
 * also match.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule168 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = n >= 2.0 && n <= 10.0
}
