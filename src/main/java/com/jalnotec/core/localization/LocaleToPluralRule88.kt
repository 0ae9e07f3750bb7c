/*
 * True only when n equals exactly 1.0; the other four operands are ignored.
 */
package com.jalnotec.core.localization

internal object LocaleToPluralRule88: (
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
