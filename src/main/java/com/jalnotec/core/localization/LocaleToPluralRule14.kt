/*
 * Returns true when i lies in the closed range 0 to 1. It ignores the other arguments, and
 * negative i fails.
 */
package com.jalnotec.core.localization

import kotlin.jvm.functions.Function5

internal data object LocaleToPluralRule14 : Function5<Double, Long, Long, Int, Int, Boolean> {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, w: Int): Boolean {
        return i in 0L..1L
    }
}
