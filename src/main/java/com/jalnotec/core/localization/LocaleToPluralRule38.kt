/*
 * Inclusive range check on n from 0.0 to 1.0: 0.0, 0.3 and 1.0 return true, while -0.5 and 2.0
 * return false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule38 : Function5<@ParameterName(name = "n") Double, @ParameterName(name = "i") Long, @ParameterName(name = "v") Long, @ParameterName(name = "w") Int, @ParameterName(name = "f") Int, Boolean> {
    override fun invoke(n: Double, i: Long, v: Long, w: Int, f: Int): Boolean =
        n in 0.0..1.0
}
