/*
 * Returns true when the second argument is 0 or the first equals 1.0; for example, (2.0, 2) fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule10 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, i, _, _, _ ->
    (i == 0L || n == 1.0)
}
