/*
 * Tests n modulo 100 against 11.0 to 99.0 inclusive: 211 gives 11.0 and matches, while 10.5 and
 * 100 (remainder 0) do not.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule251 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n % 100 in 11.0..99.0
}
