/*
 * Predicate true when n lies in 3.0 to 10.0 or in 13.0 to 19.0, both inclusive, so 11.0 and 12.0
 * give false while 15.5 gives true.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule185 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(
        n: Double,
        i: Long,
        f: Long,
        v: Int,
        e: Int,
    ): Boolean =
        (n >= 3.0 && n <= 10.0) || (n >= 13.0 && n <= 19.0)
}
