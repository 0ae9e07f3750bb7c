/*
 * True when i is 1 and v is 0. The result depends only on those two arguments.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule23 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean =
        i == 1L && v == 0
}
