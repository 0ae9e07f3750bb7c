/*
 * Matches only when n is exactly 1.0, so 1.0 returns true and 1.01 returns false.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule238 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n == 1.0
}
