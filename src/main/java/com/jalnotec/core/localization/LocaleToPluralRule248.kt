/*
 * True only for n exactly 1.0; i, v, w and f are ignored, so 1.5 or 2.0 returns false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule248 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 1.0
}
