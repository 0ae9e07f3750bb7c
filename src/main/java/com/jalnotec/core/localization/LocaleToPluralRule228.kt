/*
 * True only for a nonzero n with n % 1000000 equal to 0, such as 2000000. The explicit check
 * excludes 0.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule228 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n != 0.0 && n % 1000000.0 == 0.0
}
