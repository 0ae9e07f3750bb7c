/*
 * True exactly when v is nonzero, with n, i and f unused.
 */
package com.jalnotec.core.localization

internal object PluralRule206 : (Double, Long, Long, Int, Int) -> Boolean {
    override fun invoke(n: Double, i: Long, f: Long, v: Int, @Suppress("UNUSED_PARAMETER") w: Int): Boolean = v != 0
}
