/*
 * True for n exactly 0.0 or 1.0, or when i is 0 and v is 1, since && binds tighter than ||; n 0.5,
 * i 0, v 1 matches.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule36 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 0.0 || n == 1.0 || i == 0L && v == 1L
}
