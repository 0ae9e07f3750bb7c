/*
 * Tests n against the closed range 0.0 to 1.0, so both ends and fractions like 0.5 match, while
 * 1.5 fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule37 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n in 0.0..1.0
}
