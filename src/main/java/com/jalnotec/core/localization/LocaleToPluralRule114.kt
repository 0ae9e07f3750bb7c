/*
 * Returns true only when the first argument equals 1.0; the remaining four arguments are ignored.
 */
package com.jalnotec.core.localization

private object LocaleToPluralRule114 : (Double, Long, Long, Int, Int) -> Boolean by cardinal@{ n, _, _, _, _ ->
    n == 1.0
}
