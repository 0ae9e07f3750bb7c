/*
 * Checks n against exactly 1.0 with no tolerance, so a value like 0.9999 fails; the remaining four
 * parameters are unused.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule253 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 1.0
}
