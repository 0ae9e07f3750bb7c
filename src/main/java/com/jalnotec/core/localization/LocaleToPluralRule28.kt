/*
 * Both conditions must hold, i being 1 and w being 0; with i 1 but w 3 the result is false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule28 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
