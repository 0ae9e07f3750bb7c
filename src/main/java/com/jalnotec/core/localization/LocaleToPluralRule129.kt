/*
 * Five-argument predicate that matches n equal to exactly 1.0. It never reads i, f, v or w.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule129 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return n == 1.0
    }
}
