/*
 * Three alternative tests. The first is n % 100 equal to 2, 22, 42, 62 or 82. The second is a
 * multiple of 1000 whose n % 100000 lies in 1000..20000 or equals 40000, 60000 or 80000. The third
 * is a nonzero n with n % 1000000 equal to 100000.
 */
package com.jalnotec.core.localization

import kotlin.jvm.internal.Lambda

internal object LocaleToPluralRule239 : Lambda<Boolean>(5), Function5<Double, Long, Long, Int, Int, Boolean> {
    /**
     * Because && binds tighter than ||, 5000 passes through the thousands clause and 100000
     * through the last clause.
     */
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean = n % 100.0 == 2.0 || n % 100.0 == 22.0 || n % 100.0 == 42.0 || n % 100.0 == 62.0 || n % 100.0 == 82.0 || n % 1000.0 == 0.0 && (n % 100000.0 in 1000.0..20000.0 || n % 100000.0 == 40000.0 || n % 100000.0 == 60000.0 || n % 100000.0 == 80000.0) || n != 0.0 && n % 1000000.0 == 100000.0
}
