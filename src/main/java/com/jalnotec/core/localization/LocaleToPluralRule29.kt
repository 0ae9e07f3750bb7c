/*
 * Returns true exactly when i is 1 and w is 0; i 0 with w 0 is false, as is i 1 with w 1.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule29 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
