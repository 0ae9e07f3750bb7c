/*
 * True when i is zero or n is exactly 1.0; v, w and f are ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule9: (
    Double,
    Long,
    Long,
    Int,
    Int
) -> Boolean {

    override fun invoke(
        n: Double,
        i: Long,
        v: Long,
        w: Int,
        f: Int
    ) = (i == 0L || n == 1.0)

}
