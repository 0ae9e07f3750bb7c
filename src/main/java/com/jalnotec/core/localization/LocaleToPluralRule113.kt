/*
 * Returns true only when the first argument is exactly 1.0, so 1.25 gives false.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule113 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
