/*
 * True only when n is exactly 1.0; i, v, w and f are ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule89: (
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
    ) = (n == 1.0)

}
