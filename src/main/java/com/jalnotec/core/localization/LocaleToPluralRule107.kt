/*
 * Returns true only when the first argument is exactly 1.0, so 0.999 gives false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule107 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
