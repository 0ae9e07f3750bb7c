/*
 * Requires both i equal to 1 and w equal to 0; n, v and f are ignored, so i 2 fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule27 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
