/*
 * True when v differs from 0, n is 0, or the remainder of n by 100 is between 2.0 and 19.0
 * inclusive, so 119.0 matches and 1.0 does not.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule172 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = v != 0 || n == 0.0 || (n % 100 >= 2.0 && n % 100 <= 19.0)
}
