/*
 * Needs v to be 0 and i % 100 to be 0, 20, 40, 60 or 80. So 140 matches, since 140 % 100 is 40,
 * and 0 matches too.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule235 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean =
        v == 0 && (i % 100 == 0L || i % 100 == 20L || i % 100 == 40L || i % 100 == 60L || i % 100 == 80L)
}
