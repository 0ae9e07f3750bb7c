/*
 * Returns true when the second argument is 0 or 1, so (1.7, 1) passes and (2.0, 2) fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule12 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, i, _, _, _ ->
    i == 0L || i == 1L
}
