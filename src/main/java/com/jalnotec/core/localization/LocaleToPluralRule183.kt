/*
 * Predicate true only when n equals exactly 1.0 or 1.01, using plain double equality and ignoring
 * i, f, v and e.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule183 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean = n == 1.0 || n == 1.01
}
