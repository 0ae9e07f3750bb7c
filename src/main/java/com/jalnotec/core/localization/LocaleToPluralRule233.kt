/*
 * Requires v to be 0 and i % 10 to be 1, so 11 and 21 match. A negative i never matches, because
 * its remainder is negative.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule233 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean =
        v == 0 && i % 10 == 1L
}
