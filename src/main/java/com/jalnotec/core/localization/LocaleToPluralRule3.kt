/*
 * True when i is 0 or n is exactly 1.0; for example i 0 with n 0.5 matches, while n 2.0 with i 2
 * fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule3 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 0L || n == 1.0
}
