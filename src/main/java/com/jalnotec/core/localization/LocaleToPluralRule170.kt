/*
 * Predicate true when v is nonzero, n is 0, or n % 100 falls in 2.0 to 19.0; for example 102.0
 * leaves 2.0 and matches, while 20.0 does not.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule170 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = v != 0 || n == 0.0 || (n % 100 >= 2.0 && n % 100 <= 19.0)
}
