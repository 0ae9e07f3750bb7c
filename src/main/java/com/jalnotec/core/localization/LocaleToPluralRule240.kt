/*
 * True when n % 100 is 3, 23, 43, 63 or 83. So 143 matches, because 143 % 100 is 43.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule240 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n % 100.0 == 3.0 || n % 100.0 == 23.0 || n % 100.0 == 43.0 || n % 100.0 == 63.0 || n % 100.0 == 83.0
}
