/*
 * Combines i == 1 and w == 0 with and; i 1 with w 0 yields true, i 1 with w 1 yields false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule35 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
