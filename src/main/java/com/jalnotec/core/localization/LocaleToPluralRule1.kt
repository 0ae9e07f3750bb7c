/*
 * Returns true when the second argument is 0 or the first equals 1.0, e.g. (0.5, 0) passes.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule1 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, i, _, _, _ ->
    (i == 0L || n == 1.0)
}
