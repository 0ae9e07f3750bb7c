/*
 * Checks only i and w, returning true when i is 1 and w is 0, so i 1 with w 1 fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule26 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
