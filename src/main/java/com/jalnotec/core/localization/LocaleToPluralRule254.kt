/*
 * Passes only when n is exactly 2.0; i, v, w and f are not read, so they cannot change the
 * outcome.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule254 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 2.0
}
