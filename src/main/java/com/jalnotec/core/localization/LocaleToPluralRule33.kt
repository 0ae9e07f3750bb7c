/*
 * The result depends only on i and w: true for i 1 with w 0, false for i 1 with w 4.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule33 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        i == 1L && w == 0
}
