/*
 * Returns true only when the first argument is exactly 1.0, so 1.0 passes and 2.0 fails.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule109 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
