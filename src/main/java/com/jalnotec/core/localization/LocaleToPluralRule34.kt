/*
 * i must equal 1 and w must equal 0; n, v and f never affect the outcome, so i 5 fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule34 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
