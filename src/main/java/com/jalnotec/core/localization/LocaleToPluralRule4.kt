/*
 * Matches when i is 0 or n is exactly 1.0; i 0 with n 0.25 passes, while n 3.0 with i 3 does not.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule4 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 0L || n == 1.0
}
