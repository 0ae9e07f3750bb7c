/*
 * Passes only for i 1 paired with w 0; a call with i 1 and w 2, or i 3 and w 0, returns false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule32 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
