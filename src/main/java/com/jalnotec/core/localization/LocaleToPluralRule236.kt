/*
 * The result depends on v alone: any nonzero v gives true and v of 0 gives false.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule236 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = v != 0
}
