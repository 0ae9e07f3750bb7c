/*
 * True only for n equal to 3.0 by exact Double comparison; 3.0 matches, while 3.1 or 13.0 return
 * false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule255 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n == 3.0
}
