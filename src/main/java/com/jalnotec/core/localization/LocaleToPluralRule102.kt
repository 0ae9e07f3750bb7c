/*
 * Returns true only when the first argument is exactly 1.0; the last four arguments are unused.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule102 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
