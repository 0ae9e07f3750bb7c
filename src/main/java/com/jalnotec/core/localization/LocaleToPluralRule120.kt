/*
 * Returns true only when the first argument equals 1.0; none of the other arguments are read.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule120 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
