/*
 * Matches n equal to exactly 2.0 and nothing else; the other four arguments never change the
 * result, so 2.5 fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule249 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 2.0
}
