/*
 * Returns true for n exactly 0.0 only; any nonzero n, even 0.1, fails, and i, v, w and f are
 * ignored.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule252 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 0.0
}
