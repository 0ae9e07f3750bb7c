/*
 * Takes n modulo 100 and tests the closed range 3.0 to 10.0: 110 gives 10.0 and matches, 111 gives
 * 11.0 and fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule250 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n % 100 in 3.0..10.0
}
