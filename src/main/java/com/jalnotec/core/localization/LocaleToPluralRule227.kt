/*
 * Tests whether n % 10 is in 3..4 or equals 9, unless n % 100 falls in 10–19, 70–79 or 90–99. So
 * 23 gives true, 13 and 73 give false.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule227 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = (n % 10.0 in 3.0..4.0 || n % 10.0 == 9.0) && n % 100.0 !in 10.0..19.0 && n % 100.0 !in 70.0..79.0 && n % 100.0 !in 90.0..99.0
}
