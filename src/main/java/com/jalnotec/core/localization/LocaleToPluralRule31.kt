/*
 * Short-circuits on i: if i is not 1 the result is false without checking w; otherwise w must be
 * 0.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule31 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
