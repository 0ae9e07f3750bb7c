/*
 * Matches the single value n = 6.0; every other n fails, and the last four arguments play no part.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule256 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 6.0
}
