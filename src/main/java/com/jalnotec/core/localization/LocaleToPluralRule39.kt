/*
 * Returns true for any n within 0.0..1.0 inclusive, fractional values included; i, v, w and f are
 * not consulted.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule39 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n in 0.0..1.0
}
