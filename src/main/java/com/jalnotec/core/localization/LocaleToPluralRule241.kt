/*
 * True when n % 100 is 1, 21, 41, 61 or 81, except when n is exactly 1. So 101 matches and 1 does
 * not.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule241 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n != 1.0 && (n % 100.0 == 1.0 || n % 100.0 == 21.0 || n % 100.0 == 41.0 || n % 100.0 == 61.0 || n % 100.0 == 81.0)
}
