/*
 * Tests whether n % 100 lies in the closed range 3..10. So 105 matches, because 105 % 100 is 5.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule245 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n % 100.0 in 3.0..10.0
}
