/*
 * Tests whether n % 100 lies in 11..99 inclusive. So 111 matches, while 100 leaves remainder 0 and
 * fails.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule246 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n % 100.0 in 11.0..99.0
}
