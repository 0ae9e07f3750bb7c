/*
 * Requires v to be 0 and i % 10 to be 2, so 12 matches. A negative i never does, because its
 * remainder is negative.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule234 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean =
        v == 0 && i % 10 == 2L
}
