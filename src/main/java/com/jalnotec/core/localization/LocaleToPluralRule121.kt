/*
 * Returns true only when the first argument is exactly 1.0, so 100.0 gives false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule121 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
